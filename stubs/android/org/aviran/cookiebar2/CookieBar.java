/*
 * Stand-in for org.aviran.cookiebar2's CookieBar, which no registry serves: a banner with an icon,
 * a title and a message that shows over the activity's content for a few seconds.
 */
package org.aviran.cookiebar2;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CookieBar {

    static final long DURATION_MS = 2000;

    public static Builder build(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {

        private final Activity activity;
        private int titleId;
        private int messageId;
        private int iconId;
        private int messageColorId;
        private int backgroundColorId;
        private int position = Gravity.TOP;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTitle(int titleId) {
            this.titleId = titleId;
            return this;
        }

        public Builder setMessage(int messageId) {
            this.messageId = messageId;
            return this;
        }

        public Builder setIcon(int iconId) {
            this.iconId = iconId;
            return this;
        }

        public Builder setMessageColor(int messageColorId) {
            this.messageColorId = messageColorId;
            return this;
        }

        public Builder setBackgroundColor(int backgroundColorId) {
            this.backgroundColorId = backgroundColorId;
            return this;
        }

        public Builder setCookiePosition(int position) {
            this.position = position;
            return this;
        }

        public void show() {
            LinearLayout cookie = new LinearLayout(activity);
            cookie.setGravity(Gravity.CENTER_VERTICAL);
            int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
            cookie.setPadding(padding, padding, padding, padding);
            if (backgroundColorId != 0) {
                cookie.setBackgroundColor(activity.getColor(backgroundColorId));
            }
            if (iconId != 0) {
                ImageView icon = new ImageView(activity);
                icon.setImageResource(iconId);
                icon.setPadding(0, 0, padding, 0);
                cookie.addView(icon);
            }
            LinearLayout texts = new LinearLayout(activity);
            texts.setOrientation(LinearLayout.VERTICAL);
            for (int textId : new int[] {titleId, messageId}) {
                if (textId != 0) {
                    TextView text = new TextView(activity);
                    text.setText(textId);
                    if (messageColorId != 0) {
                        text.setTextColor(activity.getColor(messageColorId));
                    }
                    texts.addView(text);
                }
            }
            cookie.addView(texts);

            ViewGroup content = activity.findViewById(android.R.id.content);
            // The banner is added at once, with no slide-in or slide-out animation, unlike
            // cookiebar2's CookieBar, which animates it in and out.
            content.addView(cookie, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, position));
            cookie.postDelayed(() -> content.removeView(cookie), DURATION_MS);
        }
    }
}
