package com.instacart.shopper.delivery.contact.customer;

public final class R {
    private R() {
    }

    /**
     * Fields are plain ints. Pass them to resource lookups rather than showing the numbers themselves.
     */
    public static final class string {
        public static int contact_call_alertmessage = 2131952290;

        public static int contact_call_alerttitle = 2131952291;

        public static int contact_customer_cancel = 2131952295;

        public static int contact_text_alertmessage = 2131952308;

        public static int contact_text_alerttitle = 2131952309;

        public static int format_no_contact_alertmessage = 2131952848;

        public static int i_needto_call = 2131952980;

        public static int i_needto_text = 2131952981;

        public static int text_call = 2131956318;

        public static int text_no_contact_alerttitle = 2131956408;

        public static int text_text = 2131956521;

        private string() {
        }
    }
}
