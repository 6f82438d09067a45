package com.instacart.shopper.diagnostic.tool.api.impl;

public final class R {
    private R() {
    }

    /**
     * String ids. Both values match the fields of the same name in diagnostic.tool.impl.R$string.
     */
    public static final class string {
        public static int data_unavailable_description = 2131952407;

        public static int data_unavailable_title = 2131952408;

        private string() {
        }
    }
}
