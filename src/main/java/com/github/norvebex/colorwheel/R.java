package com.github.norvebex.colorwheel;

public final class R {
    private R() {}
    public static final class attr {
        private attr() {}
        public static final int asb_barSize = 2130903098;
        public static final int gsb_barCornersRadius = 2130903517;
        public static final int gsb_endColor = 2130903518;
        public static final int gsb_offset = 2130903519;
        public static final int gsb_orientation = 2130903520;
        public static final int gsb_startColor = 2130903521;
        public static final int tb_thumbColor = 2130904018;
        public static final int tb_thumbColorCircleScale = 2130904019;
        public static final int tb_thumbRadius = 2130904020;
        public static final int tb_thumbStrokeColor = 2130904021;
    }
    public static final class color {
        private color() {}
        public static final int default_thumb_color = 2131034181;
        public static final int default_thumb_stroke_color = 2131034182;
    }
    public static final class dimen {
        private dimen() {}
        public static final int default_thumb_color_circle_scale = 2131099755;
        public static final int default_thumb_radius = 2131099756;
    }
    public static final class id {
        private id() {}
        public static final int horizontal = 2131230995;
        public static final int vertical = 2131231362;
    }
    public static final class style {
        private style() {}
        public static final int ColorWheelDefaultStyle = 2131820816;
        public static final int GradientSeekBarDefaultStyle = 2131820824;
    }
    public static final class styleable {
        private styleable() {}
        public static final int[] ColorWheel = {2130904018, 2130904019, 2130904020, 2130904021};
        public static final int ColorWheel_tb_thumbColor = 0;
        public static final int ColorWheel_tb_thumbColorCircleScale = 1;
        public static final int ColorWheel_tb_thumbRadius = 2;
        public static final int ColorWheel_tb_thumbStrokeColor = 3;
        public static final int[] GradientSeekBar = {2130903098, 2130903517, 2130903518, 2130903519, 2130903520, 2130903521, 2130904018, 2130904019, 2130904020, 2130904021};
        public static final int GradientSeekBar_asb_barSize = 0;
        public static final int GradientSeekBar_gsb_barCornersRadius = 1;
        public static final int GradientSeekBar_gsb_endColor = 2;
        public static final int GradientSeekBar_gsb_offset = 3;
        public static final int GradientSeekBar_gsb_orientation = 4;
        public static final int GradientSeekBar_gsb_startColor = 5;
        public static final int GradientSeekBar_tb_thumbColor = 6;
        public static final int GradientSeekBar_tb_thumbColorCircleScale = 7;
        public static final int GradientSeekBar_tb_thumbRadius = 8;
        public static final int GradientSeekBar_tb_thumbStrokeColor = 9;
    }
}
