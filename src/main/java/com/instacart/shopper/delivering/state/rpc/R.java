package com.instacart.shopper.delivering.state.rpc;

public final class R {
    private R() {
    }

    /**
     * String ids here interleave by name with other packages' ids: util's contact_support_sheet_*
     * (0x7f1302b2, 0x7f1302b3) fall between contact_customer_cancel and contact_text_alertmessage.
     */
    public static final class string {
        public static int contact_call_alertmessage = 0x7f1302a2;

        public static int contact_call_alerttitle = 0x7f1302a3;

        public static int contact_customer_cancel = 0x7f1302a7;

        public static int contact_text_alertmessage = 0x7f1302b4;

        public static int contact_text_alerttitle = 0x7f1302b5;

        public static int format_no_contact_alertmessage = 0x7f1304d0;

        public static int i_needto_call = 0x7f130554;

        public static int i_needto_text = 0x7f130555;

        public static int text_call = 0x7f13125e;

        public static int text_no_contact_alerttitle = 0x7f1312b8;

        public static int text_text = 0x7f131329;

        private string() {
        }
    }
}
