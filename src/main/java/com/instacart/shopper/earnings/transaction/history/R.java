package com.instacart.shopper.earnings.transaction.history;

public final class R {
    private R() {
    }

    /**
     * Its value 2131953554 differs from the impl module's transaction_history_title 2131956643.
     */
    public static final class string {
        private string() {
        }

        public static int is_earnings_transaction_history_title = 2131953554;
    }
}
