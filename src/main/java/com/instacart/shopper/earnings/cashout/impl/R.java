package com.instacart.shopper.earnings.cashout.impl;

public final class R {
    private R() {
    }

    /**
     * Non-final static ids are not compile-time constants, so they cannot be used as switch case
     * labels.
     */
    public static final class drawable {
        public static int orientation_cashout_tips = 2131232414;

        private drawable() {
        }
    }

    /**
     * View ids for the cashout screens. The fields are not final, so Java never inlines them into
     * callers.
     */
    public static final class id {
        public static int card_error = 2131362272;

        public static int cashout_buttons = 2131362292;

        public static int cashout_buttons_layout = 2131362293;

        public static int cashout_nav = 2131362294;

        public static int cashout_rls_recyclerview = 2131362295;

        public static int transfer_done_button = 2131365174;

        public static int transfer_image = 2131365175;

        public static int transfer_text = 2131365176;

        public static int view_flipper = 2131365267;

        private id() {
        }
    }

    /**
     * Layout ids. The fields are non-final, so each use reads the field at runtime.
     */
    public static final class layout {
        public static int activity_instant_cashout_landing = 2131558487;

        public static int item_cashout_error_row = 2131558980;

        private layout() {
        }
    }

    /**
     * String resource ids, read at runtime from these non-final fields. The private constructor
     * prevents instances.
     */
    public static final class string {
        public static int is_instant_cashout_disclose_text = 2131953617;

        public static int is_instant_cashout_disclose_text_first = 2131953618;

        public static int is_instant_cashout_transfer = 2131953620;

        public static int is_transfer_to = 2131954161;

        public static int orientation_cashout_tips_description = 2131954856;

        public static int orientation_cashout_tips_title = 2131954857;

        public static int orientation_close = 2131954870;

        private string() {
        }
    }
}
