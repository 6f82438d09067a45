package com.instacart.shopper.permissions.impl;

public final class R {
    private R() {
    }

    /**
     * Ids of the string array resources that hold the background location instructions.
     */
    public static final class array {
        public static int share_background_location_settings_instructions = 2130903058;

        public static int share_background_location_simple_instructions_post_request = 2130903059;

        public static int share_background_location_simple_instructions_pre_request = 2130903060;

        private array() {
        }
    }

    /**
     * Ids of the drawable resources for the location and notification permission icons.
     */
    public static final class drawable {
        public static int ic_location_permission = 2131231982;

        public static int ic_notif_permission = 2131232002;

        private drawable() {
        }
    }

    /**
     * Ids of the string resources for the location and notification prompts. The private constructor
     * blocks instances, so the fields are only read statically.
     */
    public static final class string {
        public static int is_empty_string = 2131953567;

        public static int is_enable_location = 2131953568;

        public static int is_share_location = 2131954044;

        public static int is_share_location_reasoning = 2131954045;

        public static int is_turn_on_notifications = 2131954164;

        public static int is_turn_on_notifications_reasoning = 2131954165;

        public static int share_background_location_reasoning = 2131955645;

        public static int text_turnon_location_googlelocationaccuracy = 2131956523;

        public static int text_turnon_location_highaccuracy = 2131956524;

        private string() {
        }
    }
}
