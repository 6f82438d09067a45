package com.instacart.shopper.picking.wrong.item.scan.impl;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static int default_wrong_item_scan = 0x7f131477;
        public static int enter_different_item = 0x7f131479;
        public static int ifw_title_product_verification = 0x7f131474;
        public static int item_ordered = 0x7f130a49;
        public static int make_a_refund = 0x7f13147c;
        public static int make_a_replacement = 0x7f13147b;
        public static int plu_entered_is_correct = 0x7f131478;
        public static int scan_different_item = 0x7f13147a;
        public static int wrong_item_entered = 0x7f131475;
        public static int wrong_item_scanned = 0x7f131476;
    }
}
