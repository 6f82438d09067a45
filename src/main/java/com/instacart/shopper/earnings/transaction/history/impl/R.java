package com.instacart.shopper.earnings.transaction.history.impl;

public final class R {
    private R() {
    }

    /**
     * View ids for the transaction history navigation and its RecyclerView list.
     */
    public static final class id {
        private id() {
        }

        public static int transaction_history_nav = 2131365172;

        public static int transaction_history_recyclerView = 2131365173;
    }

    /**
     * Layout id for the transaction history activity; the class is never instantiated.
     */
    public static final class layout {
        private layout() {
        }

        public static int activity_transaction_history = 2131558553;
    }

    /**
     * Plural id; resolve it with a count so the wording matches the quantity.
     */
    public static final class plurals {
        private plurals() {
        }

        public static int transaction_paid = 2131820626;
    }

    /**
     * String ids for failed and processing status labels and the title.
     */
    public static final class string {
        private string() {
        }

        public static int transaction_failed = 2131956642;

        public static int transaction_history_title = 2131956643;

        public static int transaction_processing = 2131956644;
    }

    /**
     * Style id for transaction history body text; the private constructor blocks instances.
     */
    public static final class style {
        private style() {
        }

        public static int ds_body_medium_1_transaction_history = 2132018931;
    }
}
