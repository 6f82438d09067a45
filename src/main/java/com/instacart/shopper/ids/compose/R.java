package com.instacart.shopper.ids.compose;

public final class R {
    private R() {
    }

    /**
     * Color ids for multibatch identifiers 0 to 10, two per index: a badge color and a progress text
     * color. Entries sort by name, so 10 falls between 0 and 1. The epoxy package's R$color repeats
     * these names with identical values.
     */
    public static final class color {
        public static int multibatch_identifier_0_badge_color = 2131100802;
        public static int multibatch_identifier_0_progress_text_color = 2131100803;
        public static int multibatch_identifier_10_badge_color = 2131100804;
        public static int multibatch_identifier_10_progress_text_color = 2131100805;
        public static int multibatch_identifier_1_badge_color = 2131100806;
        public static int multibatch_identifier_1_progress_text_color = 2131100807;
        public static int multibatch_identifier_2_badge_color = 2131100808;
        public static int multibatch_identifier_2_progress_text_color = 2131100809;
        public static int multibatch_identifier_3_badge_color = 2131100810;
        public static int multibatch_identifier_3_progress_text_color = 2131100811;
        public static int multibatch_identifier_4_badge_color = 2131100812;
        public static int multibatch_identifier_4_progress_text_color = 2131100813;
        public static int multibatch_identifier_5_badge_color = 2131100814;
        public static int multibatch_identifier_5_progress_text_color = 2131100815;
        public static int multibatch_identifier_6_badge_color = 2131100816;
        public static int multibatch_identifier_6_progress_text_color = 2131100817;
        public static int multibatch_identifier_7_badge_color = 2131100818;
        public static int multibatch_identifier_7_progress_text_color = 2131100819;
        public static int multibatch_identifier_8_badge_color = 2131100820;
        public static int multibatch_identifier_8_progress_text_color = 2131100821;
        public static int multibatch_identifier_9_badge_color = 2131100822;
        public static int multibatch_identifier_9_progress_text_color = 2131100823;

        private color() {
        }
    }

    /**
     * Holds one view id for the compose view; the private constructor blocks instances.
     */
    public static final class id {
        public static int shopper_compose_view = 2131364799;

        private id() {
        }
    }

    /**
     * Holds one layout id with the same name as the view id in R$id; the values differ.
     */
    public static final class layout {
        public static int shopper_compose_view = 2131559227;

        private layout() {
        }
    }
}
