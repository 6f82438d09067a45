package com.instacart.shopper.picking.bag.preparation.intro.impl;

public final class R {
    private R() {
    }

    /**
     * Drawable IDs for the intro instructions. The private constructor prevents instantiation.
     */
    public static final class drawable {
        public static int instruction_bag_temp = 0x7f080561;

        public static int instruction_place_labels = 0x7f080562;

        public static int instruction_print_labels = 0x7f080563;

        private drawable() {
        }

        public static int pulp_image_delivery_locker = 0x7f080914;
        public static int pulp_image_order_label = 0x7f080913;
        public static int pulp_image_staging = 0x7f080915;
    }

    /**
     * String IDs for the bag preparation intro. These fields are not final constants.
     */
    public static final class string {
        public static int bag_prep_instruction_place_label_content = 0x7f13011d;

        public static int bag_prep_instruction_place_label_title = 0x7f13011e;

        public static int bag_prep_instruction_print_label_content = 0x7f13011f;

        public static int bag_prep_instruction_print_label_title = 0x7f130120;

        public static int bag_prep_instruction_temperature_content = 0x7f130121;

        public static int bag_prep_instruction_temperature_title = 0x7f130122;

        public static int bag_prep_instruction_toggle_title = 0x7f130123;

        public static int finish_up_batch_tag = 0x7f13048d;

        public static int prepare_bags_title = 0x7f130daf;

        /**
         * This shares 0x7f130dba with print_labels in the bag preparation string class, so both name one
         * string.
         */
        public static int print_labels = 0x7f130dba;

        public static int split_order = 0x7f131048;

        private string() {
        }

        public static int bag_prep_instruction_labels_subtitle = 0x7f13146f;
        public static int bag_prep_instruction_labels_title = 0x7f13146e;
        public static int bag_prep_instruction_leave_bags_subtitle = 0x7f131471;
        public static int bag_prep_instruction_leave_bags_title = 0x7f131470;
        public static int bag_prep_instruction_staging_subtitle = 0x7f131473;
        public static int bag_prep_instruction_staging_title = 0x7f131472;
    }
}
