package com.instacart.shopper.batch.details.impl;

public final class R {
    private R() {
    }

    public static final class string {
        /**
         * These are string resource IDs for Resources.getString or similar lookups. They are static but
         * not final, so each is read at run time and cannot be a switch case label.
         */
        public static int address_type_business=0x7f130091;

        public static int address_type_residential=0x7f130092;

        public static int address_will_be_shown_during_delivery=0x7f130093;

        public static int address_will_be_shown_during_delivery_with_no_map_option=0x7f130094;

        public static int alcohol_permit=0x7f1300b8;

        public static int bag_code=0x7f13011c;

        public static int batch_details=0x7f130170;

        public static int cancel_batch=0x7f1301ef;

        public static int contact_customer_name=0x7f1302aa;

        public static int delivering_to_customer=0x7f130333;

        public static int delivery_note=0x7f130341;

        public static int format_quote=0x7f1304d5;

        public static int hand_off_to=0x7f130503;

        /**
         * This is an ID like the rest, and any format arguments go to the lookup call, not here.
         */
        public static int items_and_units_formatter=0x7f130a5a;

        public static int order_for=0x7f130c92;

        public static int order_number=0x7f130c94;

        public static int order_with_instacart=0x7f130c98;

        public static int ordinal_order=0x7f130c9a;

        public static int parking_spot=0x7f130d0a;

        public static int picking_instructions=0x7f130d70;

        public static int pickup_time=0x7f130d96;

        public static int shopping_for_customer=0x7f130fef;

        public static int view_alcohol_license=0x7f1313e4;

        public static int view_membership_card=0x7f1313ea;

        private string() {
        }
    }
}
