package com.instacart.shopper.prevent.location.off.impl;

public final class R {
    private R() {
    }

    public static final class array {
        private array() {
        }

        public static int prevent_location_off_no_background_location_permission_instructions = 0x7f030018;
        public static int prevent_location_off_no_location_gps_instructions = 0x7f030019;
        public static int prevent_location_off_no_location_gps_instructions_older_versions = 0x7f03001a;
        public static int prevent_location_off_no_location_permission_instructions = 0x7f030017;
    }

    public static final class string {
        private string() {
        }

        public static int prevent_location_off_no_location_care_message = 0x7f131467;
        public static int prevent_location_off_no_location_description = 0x7f131462;
        public static int prevent_location_off_no_location_permission_button = 0x7f131465;
        public static int prevent_location_off_no_location_privacy_policy = 0x7f131468;
        public static int prevent_location_off_no_location_setting_button = 0x7f131466;
        public static int prevent_location_off_no_location_title = 0x7f131463;
        public static int prevent_location_off_no_precise_location_title = 0x7f131464;
    }
}
