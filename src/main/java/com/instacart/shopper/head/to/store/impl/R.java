package com.instacart.shopper.head.to.store.impl;

public final class R {
    private R() {
    }

    public static final class dimen {
        private dimen() {
        }

        public static int map_marker_size = 0x7f07041c;
    }

    public static final class plurals {
        private plurals() {
        }

        public static int customer_plurals = 0x7f11000c;

        public static int orders_plurals = 0x7f110040;
    }

    public static final class string {
        private string() {
        }

        public static int batch_summary_header = 0x7f130180;

        public static int copied_to_clipboard_announcement = 0x7f1302bc;

        public static int deliver_to_customer = 0x7f130332;

        public static int favorite_customer_name = 0x7f130456;

        public static int leave_in_store = 0x7f130a7e;

        public static int notify_store = 0x7f130c78;

        public static int order_with_badge = 0x7f130c97;

        public static int parking_instructions = 0x7f130d08;

        public static int parking_label = 0x7f130d09;

        public static int pickup_orders = 0x7f130d95;

        public static int scan_membership_and_id = 0x7f130f66;

        public static int shop_for_orders = 0x7f130fda;

        public static int store_address_label = 0x7f131058;

        public static int top_nav_title = 0x7f131372;

        public static int top_nav_title_returns = 0x7f131373;

        public static int top_nav_title_with_ordinal = 0x7f131374;

        public static int view_membership_card = 0x7f1313ea;

        public static int wait_for_orders = 0x7f131400;

        public static int whl_compliance_allowed_alternative_desc = 0x7f13141f;

        public static int whl_compliance_drive_to_address = 0x7f131420;

        public static int whl_compliance_head_to_location = 0x7f131421;

        public static int whl_compliance_see_other_locations = 0x7f131422;

        public static int whl_compliance_shop_here_anyway = 0x7f131423;

        public static int whl_compliance_unrecognized_store_description = 0x7f131424;

        public static int whl_compliance_unrecognized_store_title = 0x7f131425;
    }
}
