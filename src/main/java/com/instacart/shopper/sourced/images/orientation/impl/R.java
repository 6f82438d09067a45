package com.instacart.shopper.sourced.images.orientation.impl;

public final class R {
    private R() {
    }

    /**
     * Drawable ids for the front and back orientation images; the class cannot be instantiated.
     */
    public static final class drawable {
        public static int marketing_cranberry_sauce_back = 0x7f080606;

        public static int marketing_cranberry_sauce_front = 0x7f080607;

        private drawable() {
        }
    }

    /**
     * String ids for the orientation header and its three instructions; the class cannot be
     * instantiated.
     */
    public static final class string {
        public static int sourced_images_orientation_header = 0x7f131040;

        public static int sourced_images_orientation_instruction_1 = 0x7f131041;

        public static int sourced_images_orientation_instruction_2 = 0x7f131042;

        public static int sourced_images_orientation_instruction_3 = 0x7f131043;

        private string() {
        }
    }
}
