package com.instacart.shopper.scan;

public final class R {
    private R() {
    }

    /**
     * Animator resource ID. Load it as an animator, not as a drawable.
     */
    public static final class animator {
        public static int is_license_helper = 2130837526;

        private animator() {
        }
    }

    /**
     * Drawable resource IDs. Resolve them through a Context so density-specific variants apply.
     */
    public static final class drawable {
        public static int ic_scan_success = 2131232052;

        public static int id_scanning_back_side_helper = 2131232087;

        public static int id_scanning_front_side_helper = 2131232088;

        public static int id_scanning_mrz_helper = 2131232089;

        public static int id_scanning_passport_helper = 2131232090;

        public static int is_viewfinder_white = 2131232211;

        private drawable() {
        }
    }

    /**
     * View ID constants. Each name must match an android:id in the layout XML, and renaming one breaks
     * lookups.
     */
    public static final class id {
        public static int barcodeScanView_adminGroup_buttons = 2131362075;

        public static int barcodeScanView_adminGroup_scanMatch = 2131362076;

        public static int barcodeScanView_adminGroup_scanWrong = 2131362077;

        public static int barcodeScanView_progress = 2131362078;

        public static int scan_success_description = 2131364637;

        public static int scan_success_icon = 2131364638;

        public static int scan_success_title = 2131364640;

        private id() {
        }
    }

    /**
     * Layout resource IDs. Each name matches a layout XML file.
     */
    public static final class layout {
        public static int barcode_scan_view = 2131558582;

        public static int fragment_scan_success = 2131558830;

        private layout() {
        }
    }

    /**
     * String resource IDs for scan errors and accessibility text. Resolve them through a Context.
     */
    public static final class string {
        public static int is_barcodeScan_errorMessage = 2131953332;

        public static int is_barcodeScan_errorTitle = 2131953333;

        public static int is_barcodeScan_scanOptions_contentDescription = 2131953334;

        public static int shop2bag_error_barcode = 2131955664;

        public static int shop2bag_error_barcode_message = 2131955665;

        private string() {
        }

        public static int shop2bag_attribute_barcode = 0x7f1314a7;
    }

    /**
     * Style resource ID. Pass it where a style or theme resource is expected.
     */
    public static final class style {
        public static int ScanSuccessDialog = 2132018007;

        private style() {
        }
    }
}
