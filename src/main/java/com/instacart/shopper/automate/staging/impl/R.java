package com.instacart.shopper.automate.staging.impl;

public final class R {
    private R() {
    }

    /**
     * ic_orientation_qr_shopping_cart is the image on the stage bags orientation sheet.
     */
    public static final class drawable {
        public static int ic_orientation_qr_shopping_cart = 0x7f08050f;

        public static int ic_stage_bags_instructions = 0x7f08053e;

        public static int ic_trash_your_bag_locations = 0x7f080547;

        private drawable() {
        }
    }

    /**
     * Static but not final. The orientation title, description and dialog close button strings are
     * read by StageBagsOrientation_BagStagingOrientationFactory.
     */
    public static final class string {
        public static int is_stage_bags_cart = 0x7f1309a4;

        public static int is_stage_bags_complete_batch_button = 0x7f1309a5;

        /**
         * The delete location confirmation strings form a set: cancel, confirm, description and title.
         */
        public static int is_stage_bags_delete_location_confirmation_cancel = 0x7f1309a6;

        public static int is_stage_bags_delete_location_confirmation_confirm = 0x7f1309a7;

        public static int is_stage_bags_delete_location_confirmation_description = 0x7f1309a8;

        public static int is_stage_bags_delete_location_confirmation_title = 0x7f1309a9;

        public static int is_stage_bags_description = 0x7f1309aa;

        public static int is_stage_bags_dialog_orientation_button_close = 0x7f1309ab;

        public static int is_stage_bags_empty_state_description = 0x7f1309ac;

        public static int is_stage_bags_empty_state_title = 0x7f1309ad;

        /**
         * The already-scanned and invalid-code errors each have a title and description pair.
         */
        public static int is_stage_bags_error_already_scanned_description = 0x7f1309ae;

        public static int is_stage_bags_error_already_scanned_title = 0x7f1309af;

        public static int is_stage_bags_error_close = 0x7f1309b0;

        public static int is_stage_bags_error_invalid_code_description = 0x7f1309b1;

        public static int is_stage_bags_error_invalid_code_title = 0x7f1309b2;

        public static int is_stage_bags_orientation_description = 0x7f1309b3;

        public static int is_stage_bags_orientation_title = 0x7f1309b4;

        public static int is_stage_bags_other_bags_heading = 0x7f1309b5;

        public static int is_stage_bags_slot = 0x7f1309b6;

        public static int is_stage_bags_title = 0x7f1309b7;

        public static int is_stage_bags_unsupported_location_type = 0x7f1309b8;

        public static int is_stage_bags_your_bags_heading = 0x7f1309b9;

        private string() {
        }

        public static int is_temp_stage_bag_location_stack_1 = 0x7f1314a2;
    }
}
