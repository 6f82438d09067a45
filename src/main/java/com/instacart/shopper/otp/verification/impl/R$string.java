package com.instacart.shopper.otp.verification.impl;

/**
 * Non-final ID fields; the private constructor only blocks instantiation.
 */
public final class R$string {
    public static int send_code_response_failed = 2131955619;
    public static int sms_auth_response_invalid_code = 2131955763;

    private R$string() {
    }
}
