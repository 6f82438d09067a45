package com.instacart.shopper.fullscreen.takeover.impl;

public final class R {
    private R() {
    }

    /**
     * Drawable resource ID; the private constructor keeps the holder from being created.
     */
    public static final class drawable {
        public static int ic_questionnaire_illustration = 2131232032;

        private drawable() {
        }
    }

    /**
     * Resource IDs for both the info-message and takeover layouts in this module. The private
     * constructor blocks instances.
     */
    public static final class id {
        public static int button_primary = 2131362194;

        public static int button_secondary = 2131362196;

        public static int info_message_body = 2131363260;

        public static int info_message_illustration = 2131363261;

        public static int info_message_primary_button = 2131363262;

        public static int info_message_secondary_button = 2131363263;

        public static int info_message_title = 2131363264;

        public static int info_message_topbar = 2131363265;

        public static int takeover_body = 2131364960;

        public static int takeover_buttons_container = 2131364961;

        public static int takeover_illustration = 2131364962;

        public static int takeover_title = 2131364963;

        public static int toolbar = 2131365108;

        private id() {
        }
    }

    /**
     * Layout resource IDs for the two screens; the holder is never instantiated.
     */
    public static final class layout {
        public static int activity_fullscreen_info_message = 2131558474;

        public static int activity_fullscreen_takeover = 2131558475;

        private layout() {
        }
    }
}
