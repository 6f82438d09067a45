package com.instacart.shopper.receipt.scan.impl;

public final class R {
    private R() {
    }

    /**
     * This value is a resource id, not a size. Resolve it through Resources, for example
     * getDimensionPixelSize, before using it as a height.
     */
    public static final class dimen {
        public static int is_btn_height_large = 2131165710;

        private dimen() {
        }
    }

    /**
     * Fields are non-final, so they cannot be switch case labels.
     */
    public static final class drawable {
        public static int button_black_flat = 2131230964;

        private drawable() {
        }
    }

    /**
     * Fields are non-final, so they cannot be switch case labels.
     */
    public static final class id {
        public static int container = 2131362576;

        public static int is_receiptScan_barcodeLayout = 2131363683;

        public static int is_receiptScan_footerButton = 2131363684;

        public static int is_receiptScan_header = 2131363685;

        public static int is_receiptScan_topNav = 2131363686;

        private id() {
        }
    }

    /**
     * Layout ids for inflation. Fields are non-final, so they cannot be switch case labels.
     */
    public static final class layout {
        public static int is_activity_receipt_scan = 2131558925;

        public static int scan_receipt_header = 2131559207;

        private layout() {
        }
    }

    /**
     * The three is_invalid_receiptid ids are separate strings: a title plus two message variants.
     * Fields are non-final, so they cannot be switch case labels.
     */
    public static final class string {
        public static int is_invalid_receiptid = 2131953624;

        public static int is_invalid_receiptid_message_forcemark = 2131953625;

        public static int is_invalid_receiptid_message_scan = 2131953626;

        public static int receipt_title_header = 2131955195;

        public static int text_scan_receipt = 2131956464;

        public static int text_unable_to_scan_receipt = 2131956526;

        public static int title_enter_receipt_barcode_number = 2131956564;

        private string() {
        }
    }

    /**
     * Style id; pass it where a style resource is expected, not a layout or drawable.
     */
    public static final class style {
        public static int ISBtn_ScanBackground = 2132017669;

        private style() {
        }
    }
}
