package com.quadezo.stickerapp;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static final int splash = 0x7f010026;
    }

    public static final class color {
        private color() {}

        public static final int black = 0x7f050021;
        public static final int purple_1 = 0x7f05025b;
        public static final int purple_2 = 0x7f05025c;
        public static final int purple_3 = 0x7f05025d;
        public static final int teal_1 = 0x7f05026b;
        public static final int teal_2 = 0x7f05026c;
        public static final int white = 0x7f050272;
    }

    public static final class drawable {
        private drawable() {}

        public static final int add_color = 0x7f070055;
        public static final int add_crop = 0x7f070056;
        public static final int add_photo = 0x7f070057;
        public static final int add_text_ic = 0x7f070058;
        public static final int auto_fix = 0x7f07005b;
        public static final int blak_whet = 0x7f070061;
        public static final int brightness = 0x7f070062;
        public static final int color_wheel = 0x7f07006b;
        public static final int contrast = 0x7f07007f;
        public static final int cross_proess = 0x7f070086;
        public static final int documentary = 0x7f07008c;
        public static final int due_tone = 0x7f07008d;
        public static final int e1 = 0x7f07008e;
        public static final int e10 = 0x7f07008f;
        public static final int e11 = 0x7f070090;
        public static final int e122 = 0x7f070091;
        public static final int e13 = 0x7f070092;
        public static final int e14 = 0x7f070093;
        public static final int e2 = 0x7f070094;
        public static final int e222 = 0x7f070095;
        public static final int e23 = 0x7f070096;
        public static final int e2e = 0x7f070097;
        public static final int e2e2 = 0x7f070098;
        public static final int e3 = 0x7f070099;
        public static final int e4 = 0x7f07009a;
        public static final int e44 = 0x7f07009b;
        public static final int e444 = 0x7f07009c;
        public static final int e456 = 0x7f07009d;
        public static final int e5 = 0x7f07009e;
        public static final int e509 = 0x7f07009f;
        public static final int e55 = 0x7f0700a0;
        public static final int e56 = 0x7f0700a1;
        public static final int e567 = 0x7f0700a2;
        public static final int e578 = 0x7f0700a3;
        public static final int e6 = 0x7f0700a4;
        public static final int e64 = 0x7f0700a5;
        public static final int e645 = 0x7f0700a6;
        public static final int e7 = 0x7f0700a7;
        public static final int e78 = 0x7f0700a8;
        public static final int e8 = 0x7f0700a9;
        public static final int e88 = 0x7f0700aa;
        public static final int e9 = 0x7f0700ab;
        public static final int fill_light = 0x7f0700ac;
        public static final int flip_horizontal = 0x7f0700ad;
        public static final int flip_vertical = 0x7f0700ae;
        public static final int flsh_eye = 0x7f0700af;
        public static final int grain = 0x7f0700b2;
        public static final int gray_scale = 0x7f0700b3;
        public static final int ic_add = 0x7f0700b4;
        public static final int ic_add_p = 0x7f0700b5;
        public static final int ic_add_text = 0x7f0700b6;
        public static final int ic_arrow = 0x7f0700b7;
        public static final int ic_baseline_redo_24 = 0x7f0700b8;
        public static final int ic_baseline_undo_24 = 0x7f0700b9;
        public static final int ic_brush = 0x7f0700ba;
        public static final int ic_clear = 0x7f0700bb;
        public static final int ic_downloud = 0x7f0700bd;
        public static final int ic_effe = 0x7f0700be;
        public static final int ic_emoji = 0x7f0700bf;
        public static final int ic_image = 0x7f0700c0;
        public static final int ic_line = 0x7f0700c2;
        public static final int ic_line_black = 0x7f0700c3;
        public static final int ic_luncher = 0x7f0700c4;
        public static final int ic_more = 0x7f0700c8;
        public static final int ic_oval = 0x7f0700cd;
        public static final int ic_oval_black = 0x7f0700ce;
        public static final int ic_rectangel = 0x7f0700cf;
        public static final int ic_rectangel_black = 0x7f0700d0;
        public static final int ic_save = 0x7f0700d2;
        public static final int ic_share = 0x7f0700d3;
        public static final int ic_text = 0x7f0700d4;
        public static final int ic_welcome = 0x7f0700d5;
        public static final int lock = 0x7f0700d6;
        public static final int lomish = 0x7f0700d7;
        public static final int okay = 0x7f070101;
        public static final int posterize = 0x7f070102;
        public static final int ripple_effect = 0x7f070103;
        public static final int rotate = 0x7f070104;
        public static final int sa = 0x7f070106;
        public static final int save_b = 0x7f070107;
        public static final int saved = 0x7f070108;
        public static final int temperatuer = 0x7f070109;
        public static final int thumb_up = 0x7f07010d;
        public static final int tint = 0x7f07010e;
        public static final int vignette = 0x7f070111;
    }

    public static final class id {
        private id() {}

        public static final int ad_view_container = 0x7f080047;
        public static final int add_color = 0x7f080049;
        public static final int add_crop_tool = 0x7f08004a;
        public static final int add_p = 0x7f08004b;
        public static final int add_photo = 0x7f08004c;
        public static final int add_tool = 0x7f08004d;
        public static final int alsarout = 0x7f080056;
        public static final int alsaroutBold = 0x7f080057;
        public static final int anime = 0x7f08005b;
        public static final int app_name = 0x7f08005e;
        public static final int appbar = 0x7f08005f;
        public static final int athletic = 0x7f080063;
        public static final int bebasNeue = 0x7f08006b;
        public static final int brush_btn = 0x7f08007c;
        public static final int brush_tool = 0x7f08007d;
        public static final int btn_news = 0x7f080081;
        public static final int btn_text_added = 0x7f080082;
        public static final int btn_tools_4 = 0x7f080083;
        public static final int c_tools_1 = 0x7f080085;
        public static final int c_tools_2 = 0x7f080086;
        public static final int clear = 0x7f08009d;
        public static final int colorWheel = 0x7f0800a6;
        public static final int comics = 0x7f0800a7;
        public static final int editText = 0x7f0800df;
        public static final int effect_tool = 0x7f0800e3;
        public static final int elsoar = 0x7f0800e5;
        public static final int elsoarN = 0x7f0800e6;
        public static final int emoji_tool = 0x7f0800e7;
        public static final int end = 0x7f0800e8;
        public static final int et_opacity = 0x7f0800ec;
        public static final int et_size = 0x7f0800ed;
        public static final int font_1 = 0x7f0800fe;
        public static final int horizontalScrollView = 0x7f080114;
        public static final int horizontalScrollView1 = 0x7f080115;
        public static final int hv = 0x7f08011a;
        public static final int ic_facebook = 0x7f08011b;
        public static final int imageView10 = 0x7f080123;
        public static final int imageView11 = 0x7f080124;
        public static final int imageView12 = 0x7f080125;
        public static final int imageView13 = 0x7f080126;
        public static final int imageView14 = 0x7f080127;
        public static final int imageView15 = 0x7f080128;
        public static final int imageView16 = 0x7f080129;
        public static final int imageView17 = 0x7f08012a;
        public static final int imageView18 = 0x7f08012b;
        public static final int imageView19 = 0x7f08012c;
        public static final int imageView21 = 0x7f08012d;
        public static final int imageView22 = 0x7f08012e;
        public static final int imageView3 = 0x7f08012f;
        public static final int imageView31 = 0x7f080130;
        public static final int imageView32 = 0x7f080131;
        public static final int imageView33 = 0x7f080132;
        public static final int imageView34 = 0x7f080133;
        public static final int imageView35 = 0x7f080134;
        public static final int imageView36 = 0x7f080135;
        public static final int imageView37 = 0x7f080136;
        public static final int imageView38 = 0x7f080137;
        public static final int imageView39 = 0x7f080138;
        public static final int imageView4 = 0x7f080139;
        public static final int imageView40 = 0x7f08013a;
        public static final int imageView41 = 0x7f08013b;
        public static final int imageView42 = 0x7f08013c;
        public static final int imageView43 = 0x7f08013d;
        public static final int imageView44 = 0x7f08013e;
        public static final int imageView45 = 0x7f08013f;
        public static final int imageView46 = 0x7f080140;
        public static final int imageView47 = 0x7f080141;
        public static final int imageView48 = 0x7f080142;
        public static final int imageView49 = 0x7f080143;
        public static final int imageView5 = 0x7f080144;
        public static final int imageView50 = 0x7f080145;
        public static final int imageView51 = 0x7f080146;
        public static final int imageView52 = 0x7f080147;
        public static final int imageView53 = 0x7f080148;
        public static final int imageView55 = 0x7f080149;
        public static final int imageView57 = 0x7f08014a;
        public static final int imageView58 = 0x7f08014b;
        public static final int imageView59 = 0x7f08014c;
        public static final int imageView6 = 0x7f08014d;
        public static final int imageView60 = 0x7f08014e;
        public static final int imageView61 = 0x7f08014f;
        public static final int imageView62 = 0x7f080150;
        public static final int imageView7 = 0x7f080151;
        public static final int imageView8 = 0x7f080152;
        public static final int imageView9 = 0x7f080153;
        public static final int img_logo = 0x7f080156;
        public static final int l = 0x7f080165;
        public static final int l1 = 0x7f080166;
        public static final int l2 = 0x7f080167;
        public static final int l_tools_3 = 0x7f080168;
        public static final int l_tools_4 = 0x7f080169;
        public static final int message = 0x7f080190;
        public static final int news_img = 0x7f0801bc;
        public static final int notificationlogo = 0x7f0801c5;
        public static final int photoEditorView = 0x7f0801d8;
        public static final int planetbe = 0x7f0801db;
        public static final int playRegular = 0x7f0801dc;
        public static final int playball = 0x7f0801dd;
        public static final int playfair = 0x7f0801de;
        public static final int prv_1 = 0x7f0801e3;
        public static final int rabar = 0x7f0801e5;
        public static final int rec_v = 0x7f0801e8;
        public static final int redo = 0x7f0801eb;
        public static final int reemkufi = 0x7f0801ec;
        public static final int rsailbold = 0x7f0801f4;
        public static final int save_b = 0x7f0801f8;
        public static final int save_tool = 0x7f0801fb;
        public static final int share = 0x7f080211;
        public static final int silentReaction = 0x7f080218;
        public static final int start = 0x7f08022e;
        public static final int stil = 0x7f080234;
        public static final int sv1 = 0x7f08023a;
        public static final int sv2 = 0x7f08023b;
        public static final int tabs = 0x7f08023d;
        public static final int textView = 0x7f080256;
        public static final int textView2 = 0x7f080257;
        public static final int textView3 = 0x7f080258;
        public static final int textView4 = 0x7f080259;
        public static final int textView5 = 0x7f08025a;
        public static final int textView6 = 0x7f08025b;
        public static final int textView7 = 0x7f08025c;
        public static final int text_color = 0x7f08025d;
        public static final int text_tool = 0x7f080261;
        public static final int title = 0x7f080269;
        public static final int undo = 0x7f08027c;
        public static final int vanilla = 0x7f080281;
        public static final int viewPager = 0x7f080284;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_ar = 0x7f0b001c;
        public static final int activity_comics = 0x7f0b001d;
        public static final int activity_en_ar = 0x7f0b001e;
        public static final int activity_main = 0x7f0b001f;
        public static final int activity_splash = 0x7f0b0020;
        public static final int activity_welcome = 0x7f0b0021;
        public static final int add_photo_white = 0x7f0b0022;
        public static final int add_text = 0x7f0b0023;
        public static final int brush_tool = 0x7f0b0026;
        public static final int color_wheel = 0x7f0b0027;
        public static final int emoji_view = 0x7f0b003a;
        public static final int filter = 0x7f0b003b;
        public static final int fragment_comics = 0x7f0b003c;
        public static final int fragment_en_mem = 0x7f0b003d;
        public static final int fragment_en_sports = 0x7f0b003e;
        public static final int fragment_en_status = 0x7f0b003f;
        public static final int fragment_sport = 0x7f0b0040;
        public static final int fragment_whats_app = 0x7f0b0041;
        public static final int notification = 0x7f0b0075;
        public static final int view_api = 0x7f0b0090;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int ic_launcher = 0x7f0d0000;
    }

    public static final class string {
        private string() {}

        public static final int add_text = 0x7f10001e;
        public static final int add_text_2 = 0x7f10001f;
        public static final int app_name = 0x7f100021;
        public static final int ar = 0x7f100023;
        public static final int comics = 0x7f10002b;
        public static final int comics_nstatus = 0x7f10002c;
        public static final int default_web_client_id = 0x7f100044;
        public static final int design_on_a_photo_from_the_gallery = 0x7f100045;
        public static final int design_on_color = 0x7f100046;
        public static final int gcm_defaultSenderId = 0x7f10004c;
        public static final int google_api_key = 0x7f10004d;
        public static final int google_app_id = 0x7f10004e;
        public static final int google_crash_reporting_api_key = 0x7f10004f;
        public static final int google_storage_bucket = 0x7f100050;
        public static final int hello_blank_fragment = 0x7f100051;
        public static final int opacity = 0x7f1000a4;
        public static final int plus = 0x7f1000aa;
        public static final int privacy_policy = 0x7f1000ab;
        public static final int project_id = 0x7f1000ac;
        public static final int save = 0x7f1000b4;
        public static final int saved = 0x7f1000b5;
        public static final int share = 0x7f1000b7;
        public static final int size = 0x7f1000b8;
        public static final int status = 0x7f1000b9;
        public static final int textview = 0x7f1000bb;
        public static final int todo = 0x7f1000c9;
        public static final int uy = 0x7f1000ca;
        public static final int يب = 0x7f1000cb;
    }

    public static final class style {
        private style() {}

        public static final int Splash = 0x7f11017d;
        public static final int Theme_StickerApp = 0x7f110267;
    }

    public static final class xml {
        private xml() {}

        public static final int activity_main_scene = 0x7f130000;
        public static final int backup_rules = 0x7f130001;
        public static final int data_extraction_rules = 0x7f130002;
    }
}
