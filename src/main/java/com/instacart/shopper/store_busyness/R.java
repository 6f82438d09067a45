package com.instacart.shopper.store_busyness;

public final class R {
    private R() {
    }

    /**
     * Holds the resource ID of the shadow color used by the store busyness card.
     */
    public static final class color {
        public static int store_busyness_card_info_shadow_color;

        static {
          store_busyness_card_info_shadow_color = 2131100866;
        }

        private color() {
        }
    }

    /**
     * Dimension resource IDs for the store busyness map markers, logos and info window. Each field
     * holds an ID, not a size, so resolve it through Resources before use.
     */
    public static final class dimen {
        public static int store_busyness_card_info_nav_button_size;

        public static int store_busyness_card_info_shadow_size;

        public static int store_busyness_cluster_logo_stacks_horizontal_offset;

        public static int store_busyness_demand_indicator_size;

        public static int store_busyness_info_window_vertical_offset;

        public static int store_busyness_store_logo_border_width;

        public static int store_busyness_store_logo_size;

        public static int store_busyness_zoom_to_stores_map_padding;

        public static int store_info_window_horizontal_margin_size;

        public static int tag_offset_down;

        public static int tag_offset_right;

        public static int tag_offset_up;

        static {
          // Assignment order carries no meaning; each field is set exactly once here.
          tag_offset_right = 2131166756;
          tag_offset_up = 2131166757;
          tag_offset_down = 2131166754;
          store_busyness_zoom_to_stores_map_padding = 2131166653;
          store_busyness_demand_indicator_size = 2131166649;
          store_info_window_horizontal_margin_size = 2131166654;
          store_busyness_cluster_logo_stacks_horizontal_offset = 2131166648;
          store_busyness_store_logo_border_width = 2131166651;
          store_busyness_store_logo_size = 2131166652;
          store_busyness_info_window_vertical_offset = 2131166650;
          store_busyness_card_info_nav_button_size = 2131166646;
          store_busyness_card_info_shadow_size = 2131166647;
        }

        /**
         * The private constructor keeps this holder of static IDs from being instantiated.
         */
        private dimen() {
        }
    }

    /**
     * Drawable resource IDs for the info window backgrounds and the guarantee icons.
     */
    public static final class drawable {
        public static int guarantee_active_icon;

        public static int guarantee_icon;

        public static int store_busyness_info_window_loading_background;

        public static int store_busyness_info_window_nav_button_background;

        static {
          store_busyness_info_window_loading_background = 2131232704;
          store_busyness_info_window_nav_button_background = 2131232705;
          // The guarantee icon and its active form are separate IDs.
          guarantee_icon = 2131231780;
          guarantee_active_icon = 2131231779;
        }

        private drawable() {
        }
    }

    /**
     * View IDs inside the store busyness info window layout. A lookup with an ID that is absent from
     * the inflated layout returns null.
     */
    public static final class id {
        public static int address;

        public static int demand_container;

        public static int demand_redesign_container;

        public static int demand_text;

        public static int demand_wait_time_layout;

        public static int demands_container;

        public static int nav_button;

        public static int promo_labels;

        public static int promo_labels_container;

        public static int service_hours;

        public static int store_info_card;

        public static int store_info_window_constraint_layout;

        public static int store_name;

        public static int store_parking_info;

        public static int store_promo;

        static {
          store_info_card = 2131364890;
          nav_button = 2131364121;
          store_name = 2131364892;
          store_promo = 2131364894;
          store_parking_info = 2131364893;
          service_hours = 2131364729;
          address = 2131361949;
          // demand_container and demand_redesign_container are distinct IDs, so each must be looked up
          // on its own.
          demand_container = 2131362671;
          demand_redesign_container = 2131362672;
          demand_text = 2131362673;
          demands_container = 2131362675;
          demand_wait_time_layout = 2131362674;
          promo_labels_container = 2131364403;
          promo_labels = 2131364402;
          store_info_window_constraint_layout = 2131364891;
        }

        private id() {
        }
    }

    /**
     * Holds the layout resource ID inflated for the store busyness info window.
     */
    public static final class layout {
        public static int store_busyness_info_window_layout;

        static {
          store_busyness_info_window_layout = 2131559240;
        }

        private layout() {
        }
    }

    /**
     * String resource IDs for the store info window text, bullet separators and distance labels.
     */
    public static final class string {
        public static int distance_in_km;

        public static int distance_in_miles;

        public static int legacy_bullet_separator;

        public static int redesign_bullet_separator;

        public static int store_busyness_info_window_distance_format;

        public static int store_info_window_address;

        public static int store_info_window_go_to_store;

        public static int store_info_window_title;

        static {
          store_busyness_info_window_distance_format = 2131955801;
          store_info_window_title = 2131955804;
          store_info_window_address = 2131955802;
          store_info_window_go_to_store = 2131955803;
          redesign_bullet_separator = 2131955207;
          legacy_bullet_separator = 2131954305;
          // The mile and kilometre labels are separate resources, one per distance unit.
          distance_in_miles = 2131952506;
          distance_in_km = 2131952505;
        }

        private string() {
        }
    }
}
