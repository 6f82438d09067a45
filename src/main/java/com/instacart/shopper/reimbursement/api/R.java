package com.instacart.shopper.reimbursement.api;

public final class R {
    private R() {
    }

    /**
     * Holds resource IDs only; the private constructor blocks instances.
     */
    public static final class string {
        public static int reimbursement_something_went_wrong = 2131955243;

        public static int reimbursement_something_went_wrong_desc = 2131955244;

        private string() {
        }
    }
}
