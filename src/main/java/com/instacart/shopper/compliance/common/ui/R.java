package com.instacart.shopper.compliance.common.ui;

public final class R {
    private R() {
    }

    /**
     * Holds one string resource ID. The private constructor keeps the class from being instantiated.
     */
    public static final class string {
        private string() {
        }

        public static int failed_to_save_toast_text = 0x7f130451;
    }
}
