package com.instacart.identity.profiler;

public final class R {
    private R() {
    }

    /**
     * String resource IDs as non-final ints; the private constructor blocks instantiation.
     */
    public static final class string {
        public static int identity_tmx_fingerprint_url = 2131953100;
        public static int identity_tmx_org_id = 2131953101;

        private string() {
        }
    }
}
