package com.instacart.shopper.picking.multiscan.weight.packages;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static int package_sheet_item_title = 0x7f131493;
        public static int picking_validate_no_match_outgoing = 0x7f131492;
        public static int shopper_item_details_count_per_unit = 0x7f131494;
    }
}
