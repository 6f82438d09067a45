package com.instacart.shopper.consent.support.impl;

public final class R {
    private R() {
    }

    /**
     * IDs of array resources. Each must be resolved through Resources before its items can be read.
     */
    public static final class array {
        private array() {
        }

        public static int consent_sdk_analytics_descriptions = 0x7f030002;

        public static int consent_sdk_analytics_titles = 0x7f030003;

        public static int consent_sdk_essential_descriptions = 0x7f030004;

        public static int consent_sdk_essential_titles = 0x7f030005;
    }

    /**
     * String resource IDs for the consent screens. The values are not final, so code reads them at run
     * time and cannot use them as switch case labels.
     */
    public static final class string {
        private string() {
        }

        public static int consent_category_analytics_description = 0x7f130292;

        public static int consent_category_analytics_title = 0x7f130293;

        public static int consent_category_essential_description = 0x7f130294;

        public static int consent_category_essential_title = 0x7f130295;

        public static int consent_preferences_save_button_label = 0x7f130296;

        public static int consent_preferences_screen_description = 0x7f130297;

        public static int consent_preferences_screen_title = 0x7f130298;

        public static int consent_preferences_select_all = 0x7f130299;

        public static int consent_preferences_unselect_all = 0x7f13029a;

        public static int consent_sdks_screen_title = 0x7f13029b;

        public static int consent_support_banner_accept_all = 0x7f13029c;

        public static int consent_support_banner_configure = 0x7f13029d;

        public static int consent_support_banner_description = 0x7f13029e;

        public static int consent_support_banner_reject_all = 0x7f13029f;
    }
}
