package com.instacart.shopper.picking.bag.preparation;

public final class R {
    private R() {
    }

    /**
     * Drawable IDs for bag preparation. The private constructor prevents instantiation.
     */
    public static final class drawable {
        public static int hot_labels = 0x7f08042d;

        private drawable() {
        }
    }

    /**
     * String IDs for bag preparation. These fields are not final, so they cannot serve as switch case
     * labels.
     */
    public static final class string {
        public static int add_more_labels = 0x7f13007f;

        public static int bag_preparation_generic_error_title = 0x7f130124;

        public static int continue_to_print = 0x7f1302ba;

        public static int discard_label_warning_description = 0x7f130373;

        public static int discard_label_warning_title = 0x7f130374;

        public static int hot_item_label_warning_description = 0x7f13054e;

        public static int hot_item_label_warning_title = 0x7f13054f;

        public static int labels_needed = 0x7f130a69;

        public static int labels_needed_subtitle = 0x7f130a6e;

        public static int missing_draft_bag_label_quantity_error_message = 0x7f130bf7;

        public static int missing_label_warning_description = 0x7f130bf8;

        public static int missing_label_warning_title = 0x7f130bf9;

        /**
         * This has the same value (0x7f130dba) as print_labels in the intro impl string class. Either
         * field resolves to the same string.
         */
        public static int print_labels = 0x7f130dba;

        public static int print_labels_subtitle = 0x7f130dbb;

        public static int printer_issue_title = 0x7f130dbc;

        private string() {
        }
    }
}
