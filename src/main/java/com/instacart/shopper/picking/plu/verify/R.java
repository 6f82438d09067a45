package com.instacart.shopper.picking.plu.verify;

public final class R {
    private R() {
    }

    /**
     * String ids for entering and verifying a PLU, and for the sheet shown when the PLU cannot be
     * found.
     */
    public static final class string {
        public static int cant_find_plu = 2131952118;

        public static int cant_find_plu_sheet_description = 2131952119;

        public static int cant_find_plu_sheet_title = 2131952120;

        public static int enter_plu = 2131952638;

        public static int found_plu = 2131952858;

        public static int invalid_plu_entry = 2131953286;

        public static int still_cant_find_plu = 2131955793;

        public static int verify_item = 2131956706;

        public static int verify_item_screen_description = 2131956707;

        private string() {
        }
    }
}
