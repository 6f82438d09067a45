package com.instacart.shopper.reconciliation.survey.impl;

public final class R {
    private R() {
    }

    /**
     * Fields are non-final, so they cannot be switch case labels.
     */
    public static final class drawable {
        public static int survey_intro_image = 2131232867;

        public static int survey_intro_orientation = 2131232868;

        private drawable() {
        }
    }

    /**
     * A plurals id must be resolved with a quantity, for example getQuantityString, not getString.
     */
    public static final class plurals {
        public static int reconciliation_survey_review_count_text = 2131820619;

        private plurals() {
        }
    }

    /**
     * Ids with the _v2 and _no_name suffixes are separate resources from their base names, not
     * aliases. Fields are non-final, so they cannot be switch case labels.
     */
    public static final class string {
        public static int reconciliation_action_view_order = 2131955197;

        public static int reconciliation_intro_orientation_subtitle = 2131955198;

        public static int reconciliation_intro_orientation_title = 2131955199;

        public static int reconciliation_survey_feedback_response_content = 2131955200;

        public static int reconciliation_survey_feedback_response_title = 2131955201;

        public static int reconciliation_survey_issue_message_hint = 2131955202;

        public static int reconciliation_survey_issue_quantity = 2131955203;

        public static int reconciliation_survey_issue_quantity_v2 = 2131955204;

        public static int reconciliation_survey_review_text = 2131955205;

        public static int reconciliation_survey_review_text_no_name = 2131955206;

        public static int submit_button_label = 2131956215;

        private string() {
        }
    }
}
