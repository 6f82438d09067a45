package com.instacart.shopper.batch.locationcheck.impl;

public final class R {
    private R() {
    }

    /**
     * The private constructor blocks instances. Fields are static and non-final, so their values are
     * read at runtime, not copied into callers.
     */
    public static final class id {
        private id() {
        }

        public static int is_batchLocationCheckRow_button = 2131363442;

        public static int is_batchLocationCheckRow_tmrow = 2131363443;

        public static int is_batchLocationCheck_button = 2131363444;

        public static int is_batchLocationCheck_progress = 2131363445;

        public static int is_batchLocationCheck_recycler = 2131363446;
    }

    /**
     * Layout ids for the location check screen and for one row of its list.
     */
    public static final class layout {
        private layout() {
        }

        public static int is_activity_batch_locationcheck = 2131558909;

        public static int is_batch_locationcheck_row = 2131558933;
    }

    /**
     * String ids for this module. Access them only through the static fields, because instances cannot
     * be created.
     */
    public static final class string {
        private string() {
        }

        public static int is_batchLocationCheck_title = 2131953346;

        public static int is_confirm_store = 2131953478;

        public static int is_miles_away = 2131953688;
    }
}
