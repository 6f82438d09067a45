package com.instacart.shopper.payment.cards.page.impl;

public final class R {
    private R() {
    }

    /**
     * The field is not final, so it cannot be used as a switch case label.
     */
    public static final class drawable {
        public static int ic_payment_card_generic = 2131232021;

        private drawable() {}
    }

    public static final class id {
        /**
         * loader and page_content equal the card page ids, so the number alone cannot tell the two
         * pages' views apart.
         */
        public static int loader = 2131363945;

        public static int page_content = 2131364281;

        public static int payment_cards_page_topBar = 2131364320;

        private id() {}
    }

    /**
     * The private constructor keeps this holder from being instantiated.
     */
    public static final class layout {
        public static int activity_cards_page = 2131558448;

        private layout() {}
    }
}
