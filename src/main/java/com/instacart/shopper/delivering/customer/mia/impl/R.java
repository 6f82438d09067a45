package com.instacart.shopper.delivering.customer.mia.impl;

public final class R {
    private R() {
    }

    /**
     * Plural resource ids, consecutive in name order: 0x7f110053 through 0x7f110055.
     */
    public static final class plurals {
        public static int unattended_timer_description = 0x7f110053;

        public static int unattended_timer_mark_re_attempt_description = 0x7f110054;

        public static int unattended_timer_title = 0x7f110055;

        private plurals() {
        }
    }

    /**
     * Ids run without gaps from 0x7f1302f4 to 0x7f13030d, one for each of the 26 fields, in
     * alphabetical name order.
     */
    public static final class string {
        /**
         * The fields are static but not final, so they are not compile-time constants and cannot serve
         * as switch case labels.
         */
        public static int customer_mia_asked_to_cancel = 0x7f1302f4;

        public static int customer_mia_asked_to_leave_at_door = 0x7f1302f5;

        public static int customer_mia_asked_to_wait = 0x7f1302f6;

        public static int customer_mia_btn_footer = 0x7f1302f7;

        public static int customer_mia_btn_footer_wait = 0x7f1302f8;

        public static int customer_mia_call = 0x7f1302f9;

        public static int customer_mia_can_i_leave = 0x7f1302fa;

        public static int customer_mia_can_i_leave_info = 0x7f1302fb;

        public static int customer_mia_contact_customer = 0x7f1302fc;

        public static int customer_mia_contact_customer_description = 0x7f1302fd;

        public static int customer_mia_contact_customer_title = 0x7f1302fe;

        public static int customer_mia_customer_notified = 0x7f1302ff;

        public static int customer_mia_customer_response_description = 0x7f130300;

        public static int customer_mia_customer_response_title = 0x7f130301;

        public static int customer_mia_description = 0x7f130302;

        public static int customer_mia_found_customer = 0x7f130303;

        public static int customer_mia_how_do_cancellations = 0x7f130304;

        public static int customer_mia_how_do_cancellations_info = 0x7f130305;

        public static int customer_mia_illegal_warning = 0x7f130306;

        public static int customer_mia_message = 0x7f130307;

        public static int customer_mia_no_answer = 0x7f130308;

        public static int customer_mia_sheet_description = 0x7f130309;

        public static int customer_mia_sheet_primary = 0x7f13030a;

        public static int customer_mia_sheet_secondary = 0x7f13030b;

        public static int customer_mia_sheet_title = 0x7f13030c;

        public static int customer_mia_title = 0x7f13030d;

        /**
         * The constructor is private and never called, so only the static ids are used.
         */
        private string() {
        }
    }
}
