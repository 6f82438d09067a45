package com.instacart.shopper.metrics.common.screen.impl;

public final class R {
    private R() {
    }

    /**
     * These fields are static but not final, so their values can be reassigned; the private
     * constructor blocks instances.
     */
    public static final class drawable {
        public static int orientation_shopping_quality_page_1 = 0x7f0806b9;

        public static int orientation_shopping_quality_page_2 = 0x7f0806ba;

        public static int orientation_shopping_quality_page_3 = 0x7f0806bb;

        private drawable() {
        }
    }

    /**
     * Holds a single id; the field is static but not final, and the private constructor blocks
     * instances.
     */
    public static final class id {
        public static int fragment_container_id = 0x7f0a04c1;

        private id() {
        }
    }

    /**
     * Pages 1 to 3 each have a button, description and title entry, matching the three page drawables.
     * These static fields are not final, and the private constructor blocks instances.
     */
    public static final class string {
        public static int orientation_shopping_quality_page_1_button = 0x7f130ce6;

        public static int orientation_shopping_quality_page_1_description = 0x7f130ce7;

        public static int orientation_shopping_quality_page_1_title = 0x7f130ce8;

        public static int orientation_shopping_quality_page_2_button = 0x7f130ce9;

        public static int orientation_shopping_quality_page_2_description = 0x7f130cea;

        public static int orientation_shopping_quality_page_2_title = 0x7f130ceb;

        public static int orientation_shopping_quality_page_3_button = 0x7f130cec;

        public static int orientation_shopping_quality_page_3_description = 0x7f130ced;

        public static int orientation_shopping_quality_page_3_title = 0x7f130cee;

        private string() {
        }
    }
}
