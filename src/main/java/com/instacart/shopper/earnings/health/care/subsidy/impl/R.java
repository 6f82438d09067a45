package com.instacart.shopper.earnings.health.care.subsidy.impl;

public final class R {
    private R() {
    }

    /**
     * Drawable ids for the subsidy screens. They are non-final, so they are never inlined at compile
     * time.
     */
    public static final class drawable {
        public static int ic_camera = 2131231913;

        public static int ic_camera_button = 2131231914;

        public static int ic_camera_hint = 2131231915;

        public static int ic_info = 2131231970;

        public static int ic_retry = 2131232037;

        public static int ic_submit = 2131232066;

        private drawable() {
        }
    }

    /**
     * View ids for the multi-photo, evidence-list and status screens. The fields are non-final, so
     * they cannot appear in switch case labels. Compare them with if/else instead.
     */
    public static final class id {
        public static int healthCare_multiPhoto_2_cameraFrame = 2131363112;

        public static int healthCare_multiPhoto_2_cameraView = 2131363113;

        public static int healthCare_multiPhoto_2_cameraView_stub = 2131363114;

        public static int healthCare_multiPhoto_cameraButton = 2131363115;

        public static int healthCare_multiPhoto_close = 2131363116;

        public static int healthCare_multiPhoto_divider = 2131363117;

        public static int healthCare_multiPhoto_progress = 2131363118;

        public static int healthcare_subsidy_evidence_list_button = 2131363119;

        public static int healthcare_subsidy_evidence_list_description = 2131363120;

        public static int healthcare_subsidy_evidence_list_errorView = 2131363121;

        public static int healthcare_subsidy_evidence_list_info = 2131363122;

        public static int healthcare_subsidy_evidence_list_rv = 2131363123;

        public static int healthcare_subsidy_evidence_list_title = 2131363124;

        public static int healthcare_subsidy_evidence_list_topbar = 2131363125;

        public static int healthcare_subsidy_status_body = 2131363126;

        public static int healthcare_subsidy_status_button = 2131363127;

        public static int healthcare_subsidy_status_errorView = 2131363128;

        public static int healthcare_subsidy_status_illustration = 2131363129;

        public static int healthcare_subsidy_status_title = 2131363130;

        public static int healthcare_subsidy_status_topbar = 2131363131;

        private id() {
        }
    }

    /**
     * Layout ids for the subsidy screens and the camera view, read at runtime.
     */
    public static final class layout {
        public static int activity_health_care_multi_photo_submission = 2131558477;

        public static int activity_health_care_subsidy_evidence_list = 2131558478;

        public static int activity_health_care_subsidy_status = 2131558479;

        public static int camerax_camera_view = 2131558595;

        private layout() {
        }
    }

    /**
     * String ids for the camera and photo submission texts. This class is never instantiated.
     */
    public static final class string {
        public static int capture = 2131952122;

        public static int get_camera_close = 2131952879;

        public static int multiPhoto_addAnother = 2131954753;

        public static int multiPhoto_error_body = 2131954754;

        public static int multiPhoto_error_title = 2131954755;

        public static int multiPhoto_submitPhoto = 2131954756;

        public static int multiPhoto_submitPhotos = 2131954757;

        public static int submission_continue = 2131956213;

        private string() {
        }
    }
}
