package com.baidu.idl.face.platform;

public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}

        public static final int bg_tips = 2131230832;
        public static final int bg_tips_no = 2131230833;
    }

    public static final class id {
        private id() {}

        public static final int detect_bottom_tips = 2131362119;
        public static final int detect_close = 2131362120;
        public static final int detect_face_round = 2131362121;
        public static final int detect_result_image_layout = 2131362122;
        public static final int detect_root_layout = 2131362123;
        public static final int detect_sound = 2131362124;
        public static final int detect_success_image = 2131362125;
        public static final int detect_surface_layout = 2131362126;
        public static final int detect_surface_overlay = 2131362127;
        public static final int detect_surface_overlay_image = 2131362128;
        public static final int detect_surface_overlay_layout = 2131362129;
        public static final int detect_surface_view = 2131362130;
        public static final int detect_tips = 2131362131;
        public static final int detect_top_tips = 2131362132;
        public static final int liveness_bottom_tips = 2131362914;
        public static final int liveness_close = 2131362915;
        public static final int liveness_face_round = 2131362916;
        public static final int liveness_result_image_layout = 2131362917;
        public static final int liveness_root_layout = 2131362918;
        public static final int liveness_sound = 2131362919;
        public static final int liveness_success_image = 2131362920;
        public static final int liveness_surface_layout = 2131362921;
        public static final int liveness_surface_overlay = 2131362922;
        public static final int liveness_surface_overlay_image = 2131362923;
        public static final int liveness_surface_overlay_layout = 2131362924;
        public static final int liveness_surface_view = 2131362925;
        public static final int liveness_tips = 2131362926;
        public static final int liveness_top_tips = 2131362927;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_face_detect = 2131558473;
        public static final int activity_face_detect_v3100 = 2131558474;
        public static final int activity_face_liveness = 2131558475;
        public static final int activity_face_liveness_v3100 = 2131558476;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int bg_face_round = 2131689472;
        public static final int ic_close = 2131689488;
        public static final int ic_close_ext = 2131689489;
        public static final int ic_disable_sound = 2131689490;
        public static final int ic_disable_sound_ext = 2131689491;
        public static final int ic_enable_sound = 2131689492;
        public static final int ic_enable_sound_ext = 2131689493;
        public static final int ic_success = 2131689496;
        public static final int ic_warning = 2131689497;
    }

    public static final class raw {
        private raw() {}

        public static final int detect_face_in = 2131820545;
        public static final int face_good = 2131820546;
        public static final int liveness_eye = 2131820547;
        public static final int liveness_head_down = 2131820548;
        public static final int liveness_head_left = 2131820549;
        public static final int liveness_head_left_right = 2131820550;
        public static final int liveness_head_right = 2131820551;
        public static final int liveness_head_up = 2131820552;
        public static final int liveness_mouth = 2131820553;
    }

    public static final class string {
        private string() {}

        public static final int app_name = 2131886135;
        public static final int detect_face_in = 2131886187;
        public static final int detect_head_down = 2131886188;
        public static final int detect_head_left = 2131886189;
        public static final int detect_head_right = 2131886190;
        public static final int detect_head_up = 2131886191;
        public static final int detect_keep = 2131886192;
        public static final int detect_low_light = 2131886193;
        public static final int detect_no_face = 2131886194;
        public static final int detect_occ_face = 2131886195;
        public static final int detect_standard = 2131886196;
        public static final int detect_timeout = 2131886197;
        public static final int detect_zoom_in = 2131886198;
        public static final int detect_zoom_out = 2131886199;
        public static final int liveness_eye = 2131886326;
        public static final int liveness_eye_left = 2131886327;
        public static final int liveness_eye_right = 2131886328;
        public static final int liveness_good = 2131886329;
        public static final int liveness_head_down = 2131886330;
        public static final int liveness_head_left = 2131886331;
        public static final int liveness_head_left_right = 2131886332;
        public static final int liveness_head_right = 2131886333;
        public static final int liveness_head_up = 2131886334;
        public static final int liveness_mouth = 2131886335;
    }
}
