package com.instacart.shopper.shift.feedback.impl;

public final class R {
    private R() {
    }

    /**
     * Color resource ids for this module; the values must match the packaged resource table.
     */
    public static final class color {
        public static int is_graylight_black_selector = 2131100055;
        public static int is_graylight_green_selector = 2131100056;
        public static int is_graylight_red_selector = 2131100057;
        private color() {
        }
    }

    public static final class dimen {
        /**
         * Same value as is_shift_feedback_large in the metrics module's R$dimen.
         */
        public static int is_shift_feedback_large = 2131165776;
        private dimen() {
        }
    }

    /**
     * Drawable resource ids; the private constructor keeps this holder uninstantiable.
     */
    public static final class drawable {
        public static int check = 2131230986;
        private drawable() {
        }
    }

    /**
     * View ids looked up by the feedback fragments. The fields are not final, so callers compare them
     * with if/else chains rather than switch cases.
     */
    public static final class id {
        public static int is_shiftFeedback_checkBoxes_submit = 2131363713;
        public static int is_shiftFeedback_checkBoxes_title = 2131363714;
        public static int is_shiftFeedback_complete = 2131363715;
        public static int is_shiftFeedback_layout = 2131363717;
        public static int shift_feedback_button_bad = 2131364777;
        public static int shift_feedback_button_great = 2131364778;
        public static int shift_feedback_button_ok = 2131364779;
        public static int shift_feedback_content = 2131364780;
        public static int shift_feedback_form_button = 2131364781;
        public static int shift_feedback_form_edittext = 2131364782;
        public static int shift_feedback_form_textview = 2131364783;
        public static int shift_feedback_title_textview = 2131364784;
        private id() {
        }
    }

    /**
     * Layout ids for the feedback activity and its four fragment screens.
     */
    public static final class layout {
        public static int activity_shift_feedback = 2131558537;
        public static int fragment_shift_feedback_buttons = 2131558834;
        public static int fragment_shift_feedback_checkboxes = 2131558835;
        public static int fragment_shift_feedback_complete = 2131558836;
        public static int fragment_shift_feedback_form = 2131558837;
        private layout() {
        }
    }

    /**
     * String resource ids for the feedback screens.
     */
    public static final class string {
        /**
         * Same value as format_shift in the metrics module, so both modules refer to one string
         * resource.
         */
        public static int format_shift = 2131952854;
        public static int is_shiftFeedback_buttonsTitle = 2131954046;
        public static int is_shiftFeedback_checkBoxes_titleDefault = 2131954047;
        public static int is_shiftFeedback_checkBoxes_titleNegative = 2131954048;
        public static int is_shiftFeedback_checkBoxes_titlePositive = 2131954049;
        public static int is_shiftFeedback_commentHint = 2131954050;
        public static int is_shiftFeedback_completeTitle = 2131954051;
        public static int is_shiftFeedback_formTitle_bad = 2131954052;
        public static int is_shiftFeedback_formTitle_great = 2131954053;
        public static int is_shiftFeedback_formTitle_ok = 2131954054;
        public static int is_shiftFeedback_freeFormTitle = 2131954055;
        public static int is_shiftFeedback_pickOne = 2131954056;
        private string() {
        }
    }
}
