package com.instacart.shopper.picking.checkout.common;

public final class R {
    private R() {
    }

    public static final class attr {
        /**
         * These three ids reappear, in this order, in R$styleable.ISCircularTextView.
         */
        public static int circleBackgroundColor = 2130968838;
        public static int circleStrokeColor = 2130968841;
        public static int circleStrokeSize = 2130968842;

        private attr() {
        }
    }

    public static final class dimen {
        /**
         * Each name has its own id. The _2d variant is not derived from the base height.
         */
        public static int is_postShopping_checkoutShowCards_cardBarcodeHeight = 2131165768;
        public static int is_postShopping_checkoutShowCards_cardBarcodeHeight_2d = 2131165769;
        public static int is_postShopping_checkoutShowCards_logoSize = 2131165770;
        public static int is_trackingCard_displayValueHeight = 2131165826;

        private dimen() {
        }
    }

    public static final class id {
        /**
         * Not final, so these ids work in if/else comparisons but not as switch case labels.
         */
        public static int checkout_rx_header_badge = 2131362389;
        public static int checkout_rx_header_title = 2131362390;
        public static int checkout_trackingcard_action_button = 2131362391;
        public static int checkout_trackingcard_row = 2131362392;
        public static int is_postShopping_checkoutTrackingCard = 2131363670;
        /**
         * Names here match IsTrackingCardViewBinding fields, e.g. is_trackingCardBarcode_image and
         * isTrackingCardBarcodeImage.
         */
        public static int is_trackingCardBarcodeContainer = 2131363770;
        public static int is_trackingCardBarcode_image = 2131363771;
        public static int is_trackingCardBarcode_text = 2131363772;
        public static int is_trackingCardLabel = 2131363773;
        public static int is_trackingCardLogo = 2131363774;
        public static int is_trackingCardNumber = 2131363775;

        private id() {
        }
    }

    public static final class layout {
        public static int epoxy_rx_collapsed_header = 2131558806;
        public static int epoxy_trackingcard = 2131558812;
        /**
         * View binding names IsTrackingCardViewBinding after this layout.
         */
        public static int is_tracking_card_view = 2131558973;

        private layout() {
        }
    }

    public static final class string {
        /**
         * Each entry is an id to resolve through Resources, not the text itself. They are static but
         * not final.
         */
        public static int is_checkout_psCardCustom_title = 2131953444;
        public static int is_checkout_psCardLoyalty_headerTitle = 2131953445;
        public static int is_checkout_psCardLoyalty_title = 2131953446;
        public static int is_checkout_psCardPayment_btnSecondary = 2131953453;
        public static int is_checkout_standard_bypass_card_title = 2131953466;
        public static int is_loyaltyNum = 2131953677;
        public static int is_text_see_barcode = 2131954155;
        public static int is_your = 2131954177;

        private string() {
        }
    }

    public static final class style {
        public static int ISCard_NoSideMargin = 2132017692;
        public static int ISCard_NoSidePadding = 2132017693;
        /**
         * A style id, distinct from the ISCircularTextView attribute array in R$styleable.
         */
        public static int ISCircularTextView = 2132017702;
        public static int ISPSCard = 2132017729;
        public static int ISPSCardHeaderTitle = 2132017730;
        public static int ISPSCardTitle = 2132017731;

        private style() {
        }
    }

    public static final class styleable {
        /**
         * The index constants below point into this array. Index 1 holds 2130968841, which is
         * R$attr.circleStrokeColor.
         */
        public static int[] ISCircularTextView = {2130968838, 2130968841, 2130968842};
        public static int ISCircularTextView_circleBackgroundColor = 0;
        public static int ISCircularTextView_circleStrokeColor = 1;
        public static int ISCircularTextView_circleStrokeSize = 2;

        private styleable() {
        }
    }
}
