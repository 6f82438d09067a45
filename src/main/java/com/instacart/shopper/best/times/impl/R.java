package com.instacart.shopper.best.times.impl;

public final class R {
    private R() {
    }

    /**
     * These are dimension resource handles, not pixel sizes; resolve them through Resources before
     * using them for layout.
     */
    public static final class dimen {
        public static int is_best_day_bar_height = 0x7f070205;

        public static int is_best_day_bar_width = 0x7f070206;

        public static int is_best_days_chart_height = 0x7f070207;

        public static int is_best_times_chart_height = 0x7f070208;

        private dimen() {
        }
    }

    /**
     * This is a drawable resource handle, not a drawable; load it through a Context or Resources.
     */
    public static final class drawable {
        public static int is_bg_rounded_top_pepper_10 = 0x7f080577;

        private drawable() {
        }
    }

    /**
     * These are view ID handles for view lookups. changeZoneBtn and change_zone_btn hold different
     * values, so each finds only views tagged with that exact ID.
     */
    public static final class id {
        public static int best_day_time_title = 0x7f0a0144;

        public static int best_day_times = 0x7f0a0145;

        public static int best_days_chart = 0x7f0a0146;

        public static int best_times_chart = 0x7f0a0147;

        public static int best_times_title = 0x7f0a0148;

        public static int best_times_to_shop_title = 0x7f0a0149;

        public static int best_times_zones = 0x7f0a014a;

        public static int changeZoneBtn = 0x7f0a0244;

        public static int change_zone_btn = 0x7f0a0247;

        public static int empty_text = 0x7f0a0427;

        public static int error_text = 0x7f0a044d;

        public static int is_bttsChart_divider = 0x7f0a0688;

        public static int is_bttsChart_space = 0x7f0a0689;

        public static int loader = 0x7f0a0869;

        public static int subtitle = 0x7f0a0c3d;

        public static int title = 0x7f0a0ccd;

        public static int unavailable_zone_name = 0x7f0a0d65;

        public static int zone_name = 0x7f0a0e25;

        public static int zone_name_divider = 0x7f0a0e26;

        public static int zone_unavailable_text = 0x7f0a0e29;

        private id() {
        }
    }

    /**
     * These are layout resource handles for inflation; each value selects one layout file.
     */
    public static final class layout {
        public static int is_activity_best_times = 0x7f0d01ff;

        public static int is_activity_best_times_zones = 0x7f0d0200;

        public static int is_item_best_day_time_title = 0x7f0d0222;

        public static int is_item_best_days = 0x7f0d0223;

        public static int is_item_best_time_header = 0x7f0d0224;

        /**
         * This is a separate handle from is_item_best_time_header with its own value, so choosing
         * between them decides which layout is inflated.
         */
        public static int is_item_best_time_header_empty = 0x7f0d0225;

        public static int is_item_best_times = 0x7f0d0226;

        public static int is_item_static_screen_divider = 0x7f0d0227;

        public static int is_item_static_screen_space = 0x7f0d0228;

        public static int is_item_static_screen_title = 0x7f0d0229;

        public static int is_item_zone_selection_available = 0x7f0d022a;

        public static int is_item_zone_selection_header = 0x7f0d022b;

        public static int is_item_zone_selection_unavailable = 0x7f0d022c;

        public static int is_item_zone_selection_unavailable_text = 0x7f0d022d;

        private layout() {
        }
    }

    /**
     * These are string resource handles; the int is a lookup key, so pass it to getString rather than
     * displaying it.
     */
    public static final class string {
        public static int is_best_times_error = 0x7f1306f2;

        public static int is_best_times_title = 0x7f1306f3;

        public static int is_best_times_zones_error = 0x7f1306f4;

        private string() {
        }
    }
}
