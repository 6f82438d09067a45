package com.instacart.shopper.payment.card.page.impl;

public final class R {
    private R() {
    }

    public static final class id {
        /**
         * loader and page_content hold the same values as in the cards page R$id.
         */
        public static int loader = 2131363945;

        public static int page_content = 2131364281;

        public static int payment_card_page_topBar = 2131364318;

        private id() {}
    }

    /**
     * The private constructor keeps this holder from being instantiated.
     */
    public static final class layout {
        public static int activity_card_page = 2131558447;

        private layout() {}
    }
}
