package com.instacart.shopper.checkout.bypass.scan.code.impl;

public final class R {
    private R() {
    }

    /**
     * Resource ids for the scan-code screens. The fields are not final, so they cannot serve as switch
     * case labels.
     */
    public static final class string {
        public static int scan_code_button_text_next = 2131955530;

        public static int scan_code_cant_scan_code = 2131955531;

        public static int scan_code_no_status = 2131955532;

        public static int scan_code_scan_button_text = 2131955533;

        public static int scan_code_scan_info = 2131955534;

        public static int scan_code_status_skipped = 2131955535;

        public static int scan_code_status_success = 2131955536;

        public static int scan_code_timer_toast_primary = 2131955537;

        public static int scan_code_timer_toast_secondary = 2131955538;

        public static int scan_code_timer_toast_tertiary_title = 2131955539;

        private string() {
        }
    }
}
