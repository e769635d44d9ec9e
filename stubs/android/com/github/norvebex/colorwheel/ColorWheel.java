/*
 * Stand-in for the ColorWheel view of com.github.norvebex.colorwheel, which no registry serves.
 * It draws a hue and saturation wheel and, on touch, takes the colour under the finger as its rgb
 * and hands it to colorChangeListener.
 */
package com.github.norvebex.colorwheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ColorWheel extends View {

    private final Paint wheelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int rgb = Color.WHITE;
    private Function1<Integer, Unit> colorChangeListener;

    public ColorWheel(Context context) {
        this(context, null);
    }

    public ColorWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getRgb() {
        return rgb;
    }

    public void setRgb(int rgb) {
        this.rgb = rgb;
        invalidate();
    }

    public Function1<Integer, Unit> getColorChangeListener() {
        return colorChangeListener;
    }

    public void setColorChangeListener(Function1<Integer, Unit> colorChangeListener) {
        this.colorChangeListener = colorChangeListener;
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        int[] hues = new int[7];
        for (int i = 0; i < hues.length; i++) {
            hues[i] = Color.HSVToColor(new float[] {i * 60f, 1f, 1f});
        }
        // Hue goes round the centre, saturation grows from white in the middle to the rim.
        Shader hue = new SweepGradient(w / 2f, h / 2f, hues, null);
        Shader saturation = new RadialGradient(w / 2f, h / 2f, Math.max(radius(), 1f),
                Color.WHITE, Color.TRANSPARENT, Shader.TileMode.CLAMP);
        wheelPaint.setShader(new ComposeShader(hue, saturation, PorterDuff.Mode.SRC_OVER));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = radius();
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, wheelPaint);
        float[] hsv = new float[3];
        Color.colorToHSV(rgb, hsv);
        double angle = Math.toRadians(hsv[0]);
        thumbPaint.setColor(rgb);
        canvas.drawCircle(getWidth() / 2f + (float) Math.cos(angle) * hsv[1] * radius,
                getHeight() / 2f + (float) Math.sin(angle) * hsv[1] * radius, radius / 10f, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - getWidth() / 2f;
        float dy = event.getY() - getHeight() / 2f;
        float hue = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
        float saturation = Math.min(1f, (float) Math.hypot(dx, dy) / radius());
        setRgb(Color.HSVToColor(new float[] {hue, saturation, 1f}));
        if (colorChangeListener != null) {
            colorChangeListener.invoke(rgb);
        }
        return true;
    }
}
