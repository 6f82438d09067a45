package com.instacart.shopper.otp.verification.impl;

public final class R {
    private R() {
    }

    /**
     * Non-final ID fields; the private constructor only blocks instantiation.
     */
    public static final class string {
        public static int send_code_response_failed = 2131955619;
        public static int sms_auth_response_invalid_code = 2131955763;

        private string() {
        }
    }
}
