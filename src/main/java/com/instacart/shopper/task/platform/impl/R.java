package com.instacart.shopper.task.platform.impl;

public final class R {
    private R() {
    }

    /**
     * String resource IDs for the task platform screens. Look them up through a Context or Resources;
     * never persist the raw numbers.
     */
    public static final class string {
        private string() {
        }

        /**
         * IDs are non-final statics, so code must read them at runtime rather than rely on the literal
         * values staying fixed.
         */
        public static int badge_display_name = 2131951899;

        public static int displays_photos_to_take = 2131952501;

        public static int no_scan = 2131954798;

        public static int quantity_found = 2131955175;

        public static int show_id_badge = 2131955698;

        public static int stp_exit_button = 2131955846;

        public static int stp_scan_item_title = 2131955847;

        public static int take_photo_save = 2131956250;

        public static int take_photos_primary_action = 2131956252;

        public static int take_photos_retry_action = 2131956253;

        public static int take_photos_secondary_action = 2131956254;

        public static int tp_confirm = 2131956610;

        /**
         * The tp_ entries come in title and description pairs that belong to the same sheet. Keep both
         * halves when renaming.
         */
        public static int tp_confirm_display_items_added_description = 2131956611;

        public static int tp_confirm_display_items_added_title = 2131956612;

        public static int tp_doesNotScanSheet_confirmCorrect_description = 2131956613;

        public static int tp_doesNotScanSheet_confirmCorrect_title = 2131956614;

        public static int tp_doesNotScanSheet_tryAnotherDescription = 2131956615;

        public static int tp_doesNotScanSheet_tryAnotherTitle = 2131956616;

        public static int tp_scan_again = 2131956618;

        public static int tp_scan_invalidProductScan_itemNotFound_description = 2131956619;

        public static int tp_scan_invalidProductScan_itemNotFound_title = 2131956620;

        public static int tp_scan_invalidProductScan_primaryCTA = 2131956621;

        public static int tp_scan_invalidProductScan_skipThisItemCTA = 2131956622;

        public static int tp_scan_item_added = 2131956623;

        public static int unhappy_path_close = 2131956668;

        public static int unhappy_path_contact_support = 2131956669;

        public static int unhappy_path_description = 2131956670;

        public static int unhappy_path_title = 2131956671;
    }
}
