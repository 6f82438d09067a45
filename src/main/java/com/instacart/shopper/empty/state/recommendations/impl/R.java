package com.instacart.shopper.empty.state.recommendations.impl;

public final class R {
    private R() {
    }

    /**
     * Android dimension resource IDs for these layouts; refer to them by name, never by number.
     */
    public static final class dimen {
        public static int header_icon_outline_weight = 0x7f0701b8;

        public static int is_bestTimeToShop_chart_height = 0x7f070203;

        public static int is_bestTimeToShop_chart_horizontal_margin = 0x7f070204;

        public static int is_storeRecommendations_divider_height = 0x7f07026a;

        private dimen() {
        }
    }

    /**
     * View IDs for the chart layout; refer to them by name, never by number.
     */
    public static final class id {
        public static int btts_chart = 0x7f0a0188;

        public static int btts_chart_divider = 0x7f0a0189;

        private id() {
        }
    }

    /**
     * Android layout resource ID; refer to it by name, never by number.
     */
    public static final class layout {
        public static int best_times_chart = 0x7f0d00bf;

        private layout() {
        }
    }

    /**
     * Android string resource IDs for store and parking text; refer to them by name, never by number.
     */
    public static final class string {
        public static int parkingRecommendations_defaultName = 0x7f130d07;

        public static int storeRecommendations_address_format = 0x7f131055;

        public static int storeRecommendations_navigate_content_description = 0x7f131056;

        public static int storeRecommendations_separator = 0x7f131057;

        private string() {
        }
    }
}
