package com.instacart.shopper.staging.add.bag.locations.impl;

public final class R {
    private R() {
    }

    /**
     * Drawable id for the hot location icon; the class cannot be instantiated.
     */
    public static final class drawable {
        public static int hot_location = 0x7f08042e;

        private drawable() {
        }
    }

    /**
     * String ids for the add bag locations screen and the hot items sheet.
     */
    public static final class string {
        public static int add_bag_locations_progress = 0x7f130076;

        public static int add_bag_locations_subtitle = 0x7f130077;

        public static int add_bag_locations_title = 0x7f130078;

        public static int hot_items_sheet_description = 0x7f130550;

        public static int hot_items_sheet_title = 0x7f130551;

        private string() {
        }
    }
}
