package com.instacart.shopper.legal.licenses;

public final class R {
    private R() {
    }

    public static final class string {
        public static int license_attribution_title = 2131954313;

        private string() {
        }
    }
}
