package com.instacart.shopper.picking.item.view;

public final class R {
    private R() {
    }

    /**
     * Holds dimension resource ids. The private constructor below prevents instances.
     */
    public static final class dimen {
        public static int margin_start_underlay_found_text = 2131166253;

        public static int underlay_button_width = 2131166786;

        private dimen() {
        }
    }

    /**
     * Child view ids inside the item layouts. Each value is a resource identifier, not a position or
     * an index.
     */
    public static final class id {
        public static int badge = 2131362048;

        public static int customer_note = 2131362624;

        public static int img_icon_swipe_without_tap = 2131363226;

        public static int invisible_underlay_found_button = 2131363414;

        public static int item_card = 2131363805;

        public static int item_row = 2131363823;

        public static int item_status_row = 2131363825;

        public static int replacement_item_row = 2131364479;

        public static int tv_text_swipe_without_tap = 2131365207;

        public static int underlay_swipe_without_tap_layout = 2131365224;

        private id() {
        }
    }

    /**
     * Layout resource ids for the large, small and status item views, for use with an inflater.
     */
    public static final class layout {
        public static int fulfillment_item_large = 2131558839;

        public static int fulfillment_item_small = 2131558840;

        public static int item_status_view = 2131559007;

        private layout() {
        }
    }

    /**
     * String resource ids. Resolve them through Resources; the int itself is not the text.
     */
    public static final class string {
        public static int spiv_original_item_text = 2131955781;

        public static int spiv_prescription_pickup_title = 2131955782;

        private string() {
        }
    }
}
