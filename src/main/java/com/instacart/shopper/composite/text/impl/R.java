package com.instacart.shopper.composite.text.impl;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        /**
         * Holds a string resource ID, not the text. Resolve it with getString() before showing it.
         */
        public static int sample_text = 0x7f130ebe;
    }
}
