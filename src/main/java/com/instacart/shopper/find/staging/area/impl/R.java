package com.instacart.shopper.find.staging.area.impl;

public final class R {
    private R() {
    }

    /**
     * String resource IDs for this module; the holder is never instantiated.
     */
    public static final class string {
        public static int primary_button_button_text = 2131955129;

        public static int screen_title_text = 2131955575;

        private string() {
        }
    }
}
