package com.instacart.shopper.ids.shopper.impl;

public final class R {
    private R() {
    }

    /**
     * These are non-final statics, so callers read the values at runtime and never inline them.
     */
    public static final class id {
        public static int contentComposeView = 2131362578;

        public static int footer_btn = 2131362997;

        public static int top_nav_bar = 2131365127;

        private id() {}
    }

    public static final class layout {
        public static int activity_date_input = 2131558457;

        public static int test_fulfillment_item_view = 2131559293;

        /**
         * The private constructor keeps other classes from instantiating this id holder.
         */
        private layout() {}
    }

    /**
     * Holds string resource ids as mutable statics, not compile-time constants.
     */
    public static final class string {
        public static int date_input_cta = 2131952409;

        public static int date_input_error = 2131952410;

        public static int date_input_hint = 2131952411;

        public static int date_input_title = 2131952412;

        private string() {}
    }
}
