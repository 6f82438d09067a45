package com.instacart.shopper.picking.view;

public final class R {
    private R() {
    }

    /**
     * Attribute IDs. These two values also fill R$styleable.ISCircularImageView, in this order.
     */
    public static final class attr {
        public static int border_color = 2130968717;

        public static int border_width = 2130968718;

        private attr() {
        }
    }

    /**
     * Thumbnail size dimension IDs. Resolve them with getDimension or getDimensionPixelSize to get
     * pixel values.
     */
    public static final class dimen {
        public static int list_batch_pick_row_thumbnail_size = 2131165844;

        public static int list_batch_pick_row_thumbnail_size_large = 2131165845;

        public static int list_batch_pick_row_thumbnail_size_small = 2131165846;

        private dimen() {
        }
    }

    /**
     * Drawable IDs for avatars, item status icons and row visuals. The fields are non-final ints, so
     * they can't be case labels, and mapping a status to an icon needs if/else or a lookup table.
     */
    public static final class drawable {
        public static int generic_click_selector = 2131231770;

        public static int is_avatar_artichoke = 2131232102;

        public static int is_avatar_banana = 2131232103;

        public static int is_avatar_blueberry = 2131232104;

        public static int is_avatar_brussel_sprouts = 2131232105;

        public static int is_avatar_cabbage = 2131232106;

        public static int is_avatar_grape = 2131232108;

        public static int is_avatar_lemon = 2131232109;

        public static int is_avatar_onion = 2131232110;

        public static int is_avatar_orange = 2131232111;

        public static int is_avatar_strawberry = 2131232112;

        public static int is_avatar_watermelon = 2131232113;

        public static int is_bag2_filled = 2131232116;

        public static int is_clock_filled = 2131232128;

        public static int is_customernote_bg = 2131232134;

        public static int is_pause = 2131232173;

        public static int is_status_found = 2131232197;

        public static int is_status_less_than_requested = 2131232198;

        public static int is_status_more_than_requested = 2131232199;

        public static int is_status_refunded = 2131232200;

        public static int is_status_replaced = 2131232201;

        public static int is_status_special_request = 2131232202;

        private drawable() {
        }
    }

    /**
     * View IDs for order item rows, customer notes and status labels. ViewOrderItemRowBinding.bind
     * looks up most of these by ID and throws if any is absent from the inflated view.
     */
    public static final class id {
        public static int is_customerNote_avatar = 2131363493;

        public static int is_customerNote_text = 2131363494;

        public static int is_customerNote_title = 2131363495;

        public static int is_customerNote_toggle = 2131363496;

        public static int order_item_checkbox = 2131364218;

        public static int order_item_orderAhead_pickupNumber = 2131364219;

        public static int order_item_row = 2131364222;

        public static int order_item_row_action_button = 2131364223;

        public static int order_item_row_badge_textview = 2131364224;

        public static int order_item_row_bottom_barrier = 2131364225;

        public static int order_item_row_description_textview = 2131364226;

        public static int order_item_row_instructions_textview = 2131364227;

        public static int order_item_row_name_textview = 2131364228;

        public static int order_item_row_nfc_location = 2131364229;

        public static int order_item_row_photo_imageview = 2131364230;

        /**
         * A barrier, like order_item_row_bottom_barrier. Both must exist for the row binding to succeed.
         */
        public static int order_item_status_barrier = 2131364231;

        public static int order_item_status_layout = 2131364232;

        public static int status_layout_imageview = 2131364881;

        public static int status_layout_textview = 2131364882;

        private id() {
        }
    }

    /**
     * Layout IDs. These are non-final ints read at runtime, not inlined constants.
     */
    public static final class layout {
        public static int is_customer_note_content = 2131558938;

        public static int view_order_item = 2131559324;

        public static int view_order_item_row = 2131559326;

        public static int view_status_layout = 2131559330;

        private layout() {
        }
    }

    /**
     * String IDs for picking status labels, weight and price formats, and notes. They are non-final
     * ints, so not usable as switch case labels.
     */
    public static final class string {
        public static int format_check_total_weight = 2131952842;

        public static int format_found = 2131952845;

        public static int format_more_than_requested = 2131952847;

        public static int format_partial_quantity = 2131952852;

        public static int is_less = 2131953652;

        public static int is_more = 2131953689;

        public static int is_note_from = 2131953699;

        public static int is_text_formatPrice_perWeight = 2131954145;

        public static int text_added_by_you = 2131956285;

        public static int text_found = 2131956364;

        public static int text_refunded = 2131956447;

        public static int text_replaced = 2131956453;

        public static int text_special_request_found = 2131956503;

        private string() {
        }
    }

    /**
     * Style IDs for the badge text view and the picking theme. These are non-final ints.
     */
    public static final class style {
        public static int ISBadgeTextView = 2132017660;

        public static int ISTheme_NoTitleBar_Picking = 2132017789;

        private style() {
        }
    }

    public static final class styleable {
        /**
         * The index constants below point into this array: 0 is border_color and 1 is border_width.
         */
        public static int[] ISCircularImageView = new int[] {
          2130968717, 2130968718
        };

        public static int ISCircularImageView_border_color = 0;

        public static int ISCircularImageView_border_width = 1;

        private styleable() {
        }
    }
}
