package com.instacart.shopper.checkout.publix.impl;

public final class R {
    private R() {
    }

    /**
     * Static but not final, so code that uses the id reads it at run time instead of inlining it.
     */
    public static final class drawable {
        public static int is_qr_code_helper = 0x7f0805b2;

        private drawable() {
        }
    }

    /**
     * None of these view ids is final, so none is a compile-time constant and none can be used where
     * Java requires one, such as a switch case label.
     */
    public static final class id {
        public static int btn = 0x7f0a0173;

        public static int cannot_scan = 0x7f0a01d1;

        public static int header = 0x7f0a0513;

        public static int helper_icon = 0x7f0a0541;

        public static int overlay = 0x7f0a09b2;

        public static int recycler = 0x7f0a0a64;

        public static int scan_view = 0x7f0a0b23;

        public static int sheet_content = 0x7f0a0b8d;

        public static int topNav = 0x7f0a0cfe;

        public static int top_nav_bar = 0x7f0a0d07;

        private id() {
        }
    }

    /**
     * Layout ids, non-final for the same reason as the other id holders, so callers look them up at
     * run time.
     */
    public static final class layout {
        public static int activity_checkout_publix_scan_qr = 0x7f0d0032;

        public static int activity_checkout_publix_scan_qr_helper = 0x7f0d0033;

        private layout() {
        }
    }

    /**
     * String ids are non-final, so callers read each value at run time; the text itself lives in the
     * resources.
     */
    public static final class string {
        public static int is_got_it = 0x7f1307bb;

        public static int is_publixScanQr_cannotScan_detrimental = 0x7f1308f0;

        public static int is_publixScanQr_cannotScan_section1 = 0x7f1308f1;

        public static int is_publixScanQr_cannotScan_section1_row1 = 0x7f1308f2;

        public static int is_publixScanQr_cannotScan_section1_row2 = 0x7f1308f3;

        public static int is_publixScanQr_cannotScan_section1_row3 = 0x7f1308f4;

        public static int is_publixScanQr_cannotScan_section2 = 0x7f1308f5;

        public static int is_publixScanQr_cannotScan_section2_row1 = 0x7f1308f6;

        public static int is_publixScanQr_cannotScan_section2_row2 = 0x7f1308f7;

        public static int is_publixScanQr_cannotScan_section2_row3 = 0x7f1308f8;

        public static int is_publixScanQr_cannotScan_section2_row4 = 0x7f1308f9;

        public static int is_publixScanQr_cannotScan_title = 0x7f1308fa;

        public static int publix_scan_qr_fallback = 0x7f130dc7;

        public static int publix_scan_qr_instructions = 0x7f130dc8;

        public static int scan_qr_code = 0x7f130f67;

        private string() {
        }
    }
}
