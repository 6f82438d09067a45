package com.instacart.shopper.reimbursement.edit.requested.amount.impl;

public final class R {
    private R() {
    }

    /**
     * Holds one view ID; the private constructor blocks instances.
     */
    public static final class id {
        public static int reimbursement_amount_edit_text = 2131364471;

        private id() {
        }
    }

    /**
     * Holds one layout ID; the private constructor blocks instances.
     */
    public static final class layout {
        public static int currency_edit_text = 2131558665;

        private layout() {
        }
    }

    public static final class string {
        public static int reimbursement_amount_too_low = 2131955236;

        /**
         * Has the same value as the create.edit.impl constant of this name.
         */
        public static int reimbursement_no_requested_amount = 2131955241;

        public static int reimbursement_no_requested_amount_desc = 2131955242;

        private string() {
        }
    }
}
