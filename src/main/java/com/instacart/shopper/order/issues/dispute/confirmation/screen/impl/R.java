package com.instacart.shopper.order.issues.dispute.confirmation.screen.impl;

public final class R {
    private R() {
    }

    /**
     * Fields are public and non-final, so any reassignment changes every later read.
     */
    public static final class string {
        public static int dispute_confirmation_button_text = 2131952502;
        public static int dispute_confirmation_content = 2131952503;
        public static int dispute_confirmation_title = 2131952504;

        private string() {
        }
    }
}
