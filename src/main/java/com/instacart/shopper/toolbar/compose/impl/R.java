package com.instacart.shopper.toolbar.compose.impl;

public final class R {
    private R() {
    }

    /**
     * String IDs used by the compose toolbar.
     */
    public static final class string {
        private string() {
        }

        /**
         * This module and the overflow menu module both use 2131951984 for batch_details, 2131952406 for
         * dashboard, 2131956334 for text_contact_dispatch and 2131956374 for text_help_center, so both
         * resolve to the same strings.
         */
        public static int batch_details = 2131951984;

        public static int call_dispatch = 2131952074;

        public static int dashboard = 2131952406;

        public static int menu_chat = 2131954670;

        public static int menu_more_options = 2131954671;

        public static int picking_instructions_tap_to_view = 2131955059;

        public static int text_contact_dispatch = 2131956334;

        public static int text_help_center = 2131956374;

        public static int text_overflow_menu = 2131956418;
    }
}
