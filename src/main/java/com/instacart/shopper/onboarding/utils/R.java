package com.instacart.shopper.onboarding.utils;

public final class R {
    private R() {
    }

    /**
     * View IDs for the two footer buttons. The fields are not final.
     */
    public static final class id {
        public static int bottom_button = 2131362135;

        public static int top_button = 2131365123;

        private id() {
        }
    }

    /**
     * Layout ID for the footer buttons. It is non-final, not a constant.
     */
    public static final class layout {
        public static int footer_buttons = 2131558817;

        private layout() {
        }
    }
}
