package com.instacart.shopper.onboarding.walkthrough.impl;

public final class R {
    private R() {
    }

    public static final class id {
        public static int cta = 2131362618;

        public static int description = 2131362678;

        public static int image = 2131363217;

        public static int message = 2131364042;

        public static int sheet_container = 2131364748;

        public static int sheet_content = 2131364749;

        public static int step_image = 2131364885;

        public static int title = 2131365069;

        /**
         * Id of the embedded message layout, whose views are reached through a nested binding.
         */
        public static int walkthrough_message_layout = 2131365367;

        private id() {
        }
    }

    /**
     * Activity, message and sheet layouts; each has its own binding class.
     */
    public static final class layout {
        public static int walkthrough_activity = 2131559396;

        public static int walkthrough_message = 2131559397;

        public static int walkthrough_sheet = 2131559398;

        private layout() {
        }
    }
}
