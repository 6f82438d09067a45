package com.instacart.shopper.health.impl;

public final class R {
    private R() {
    }

    public static final class id {
        private id() {
        }

        public static int app_bar_guideline = 0x7f0a00cf;

        public static int btn_back = 0x7f0a0180;

        public static int btn_take_photo = 0x7f0a0185;

        public static int evidence_camera = 0x7f0a0463;

        public static int evidence_camera_frame = 0x7f0a0464;

        public static int evidence_progress = 0x7f0a0465;

        public static int vaccine_stipend_action_container = 0x7f0a0d86;

        public static int vaccine_stipend_action_primary = 0x7f0a0d87;

        public static int vaccine_stipend_action_secondary = 0x7f0a0d88;

        public static int vaccine_stipend_content = 0x7f0a0d89;

        public static int vaccine_stipend_layout = 0x7f0a0d8a;
    }

    public static final class layout {
        private layout() {
        }

        public static int activity_vaccine_evidence = 0x7f0d009c;

        public static int activity_vaccine_stipend = 0x7f0d009d;
    }

    public static final class plurals {
        private plurals() {
        }

        public static int evidence_submit_photo = 0x7f110012;
    }

    public static final class string {
        private string() {
        }

        public static int evidence_add_more = 0x7f13042b;

        public static int evidence_preview = 0x7f13042c;

        public static int evidence_retake_photo = 0x7f13042d;

        public static int vaccine_stipend_no_connectivity = 0x7f1313d5;
    }

    public static final class style {
        private style() {
        }

        public static int IndeterminateProgressBar = 0x7f14028f;
    }
}
