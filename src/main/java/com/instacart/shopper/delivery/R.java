package com.instacart.shopper.delivery;

public final class R {
    private R() {
    }

    /**
     * The three is_alcoholRefundReason ids are consecutive, 0x7f1306a8 through 0x7f1306aa.
     */
    public static final class string {
        public static int is_alcoholRefundReason_idBarcodeMissing = 0x7f1306a8;

        public static int is_alcoholRefundReason_idUnavailable = 0x7f1306a9;

        public static int is_alcoholRefundReason_idWontScan = 0x7f1306aa;

        public static int is_other = 0x7f130899;

        public static int is_returns = 0x7f130927;

        private string() {
        }
    }
}
