package com.instacart.shopper.reimbursement.create.edit.impl;

public final class R {
    private R() {
    }

    /**
     * Holds static resource IDs only; the private constructor blocks instances.
     */
    public static final class string {
        public static int reimbursement_add_more_photos_description = 2131955232;

        public static int reimbursement_add_more_photos_primary_action = 2131955233;

        public static int reimbursement_add_more_photos_secondary_action = 2131955234;

        public static int reimbursement_add_more_photos_title = 2131955235;

        public static int reimbursement_bitmap = 2131955237;

        public static int reimbursement_no_photo = 2131955238;

        public static int reimbursement_no_photo_desc = 2131955239;

        public static int reimbursement_no_receipts = 2131955240;

        /**
         * Has the same value as the constant of this name in the edit.requested.amount.impl R$string, so
         * both point to one resource.
         */
        public static int reimbursement_no_requested_amount = 2131955241;

        public static int reimbursement_no_requested_amount_desc = 2131955242;

        private string() {
        }
    }
}
