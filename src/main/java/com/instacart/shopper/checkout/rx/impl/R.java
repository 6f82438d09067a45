package com.instacart.shopper.checkout.rx.impl;

public final class R {
    private R() {
    }

    /**
     * Non-final, so callers read the drawable id at run time.
     */
    public static final class drawable {
        public static int ic_rx_toolbar = 0x7f080527;

        private drawable() {
        }
    }

    /**
     * Card and list view ids. Being non-final, they cannot serve as switch case labels.
     */
    public static final class id {
        public static int checkout_card_badge = 0x7f0a0250;

        public static int checkout_card_hint = 0x7f0a0251;

        public static int checkout_card_primary_btn = 0x7f0a0252;

        public static int checkout_card_secondary_btn = 0x7f0a0253;

        public static int checkout_card_title = 0x7f0a0254;

        public static int is_postShopping_cardContainer = 0x7f0a0755;

        public static int rx_checkout_rv = 0x7f0a0aca;

        public static int top_navigation_layout = 0x7f0a0d09;

        private id() {
        }
    }

    /**
     * Non-final layout ids, read at run time by callers.
     */
    public static final class layout {
        public static int activity_rx_checkout = 0x7f0d0080;

        public static int epoxy_rx_checkout_paymentcard = 0x7f0d0195;

        private layout() {
        }
    }

    /**
     * Non-final string ids; the text lives in the resources.
     */
    public static final class string {
        public static int is_rxcheckout_nocopay_hint = 0x7f13093b;

        public static int is_rxcheckout_nocopay_title = 0x7f13093c;

        public static int is_rxcheckout_toolbarTitle = 0x7f13093d;

        public static int text_go_to_grocery_checkout = 0x7f131293;

        private string() {
        }
    }
}
