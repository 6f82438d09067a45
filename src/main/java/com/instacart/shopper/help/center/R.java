package com.instacart.shopper.help.center;

public final class R {
    private R() {
    }

    public static final class string {
        public static int text_help_center=2131956374;
        /**
         * Private constructor prevents instances; the class only holds static resource IDs.
         */
        private string() {
        }
    }
}
