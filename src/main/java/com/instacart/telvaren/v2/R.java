package com.instacart.telvaren.v2;

public final class R {
    private R() {
    }

    /**
     * Color ID; non-final, so read at runtime.
     */
    public static final class color {
        public static int ds_button_secondary_background = 0x7f0600d3;

        private color() {
        }
    }

    /**
     * Launcher icon IDs: the icon plus its background and foreground layers.
     */
    public static final class mipmap {
        public static int ic_launcher = 0x7f100000;

        public static int ic_launcher_background = 0x7f100001;

        public static int ic_launcher_foreground = 0x7f100002;

        private mipmap() {
        }
    }

    /**
     * Firebase and Google service config strings and titles for feature modules. Only the resource IDs
     * live here; the values stay in resources.
     */
    public static final class string {
        public static int default_web_client_id = 0x7f130329;

        public static int firebase_database_url = 0x7f13048f;

        public static int gcm_defaultSenderId = 0x7f1304ed;

        public static int google_api_key = 0x7f1304f8;

        public static int google_app_id = 0x7f1304f9;

        public static int google_crash_reporting_api_key = 0x7f1304fa;

        public static int google_storage_bucket = 0x7f1304fc;

        public static int project_id = 0x7f130dc0;

        public static int title_onboarding_dynamic_feature = 0x7f131356;

        public static int title_pharma_rx = 0x7f131358;

        public static int title_receipt_ocr_dynamic_feature = 0x7f131360;

        public static int title_returns = 0x7f131366;

        private string() {
        }
    }

    /**
     * Theme IDs for two capture workflows.
     */
    public static final class style {
        public static int FacialCaptureWorkflowTheme = 0x7f1401f9;

        public static int MiSnapWorkflowTheme = 0x7f140314;

        private style() {
        }
    }
}
