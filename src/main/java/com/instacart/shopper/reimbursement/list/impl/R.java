package com.instacart.shopper.reimbursement.list.impl;

public final class R {
    private R() {
    }

    /**
     * Holds three view IDs; the private constructor blocks instances.
     */
    public static final class id {
        public static int reimbursement_cta = 2131364472;

        public static int reimbursement_list = 2131364473;

        public static int reimbursement_nav = 2131364474;

        private id() {
        }
    }

    /**
     * Holds one layout ID; the private constructor blocks instances.
     */
    public static final class layout {
        public static int activity_reimbursement_list = 2131558524;

        private layout() {
        }
    }
}
