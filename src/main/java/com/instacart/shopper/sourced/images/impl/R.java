package com.instacart.shopper.sourced.images.impl;

public final class R {
    private R() {
    }

    /**
     * String ids for the sourced images flow: camera titles and instructions and section titles for
     * front, back, nutrition and additional photos, plus the review and submit labels. The class
     * cannot be instantiated.
     */
    public static final class string {
        public static int add_photo = 0x7f130085;

        public static int camera_instructions_additional = 0x7f1301d2;

        public static int camera_instructions_back = 0x7f1301d3;

        public static int camera_instructions_front = 0x7f1301d4;

        public static int camera_instructions_nutrition = 0x7f1301d5;

        public static int camera_title_additional = 0x7f1301e0;

        public static int camera_title_back = 0x7f1301e1;

        public static int camera_title_front = 0x7f1301e2;

        public static int camera_title_nutrition = 0x7f1301e3;

        public static int image_review_instructions = 0x7f1305d1;

        public static int section_title_additional_photos = 0x7f130f94;

        public static int section_title_back_of_package = 0x7f130f95;

        public static int section_title_front_of_package = 0x7f130f96;

        public static int section_title_nutrition = 0x7f130f97;

        public static int take_photos_of_this_item = 0x7f13121b;

        public static int text_submit = 0x7f131322;

        private string() {
        }
    }
}
