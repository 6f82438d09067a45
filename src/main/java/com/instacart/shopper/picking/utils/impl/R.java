package com.instacart.shopper.picking.utils.impl;

public final class R {
    private R() {
    }

    /**
     * Viewer view IDs. The fields are non-final, so they can't be switch case labels.
     */
    public static final class id {
        public static int viewer_background_view = 2131365281;

        public static int viewer_comment_textview = 2131365282;

        public static int viewer_message_textview = 2131365283;

        public static int viewer_overlay_imageview = 2131365284;

        private id() {
        }
    }

    /**
     * Layout IDs. These are non-final ints read at runtime, not inlined constants.
     */
    public static final class layout {
        public static int activity_viewer = 2131558560;

        private layout() {
        }
    }

    /**
     * Raw resource IDs. The values are runtime ints, not compile-time constants.
     */
    public static final class raw {
        public static int celebratory_confetti_lottie = 2131886081;

        private raw() {
        }
    }

    /**
     * String IDs. The fields are non-final, so callers read them at runtime and can't switch on them.
     */
    public static final class string {
        public static int is_invalid_app_go_to_support_button_text = 2131953621;

        public static int is_invalid_app_message = 2131953622;

        public static int is_invalid_app_title = 2131953623;

        public static int is_low_disk_space_instruction = 2131953676;

        public static int text_item_not_found_in_database = 2131956387;

        public static int text_location_why = 2131956395;

        public static int text_please_turn_on_location_services = 2131956425;

        private string() {
        }
    }

    /**
     * Theme style IDs. These are non-final ints, read at runtime rather than inlined.
     */
    public static final class style {
        public static int ISTheme_ImageViewer = 2132017784;

        public static int ISTheme_Translucent = 2132017795;

        public static int ISTheme_Translucent_NoTitleBar = 2132017796;

        private style() {
        }
    }
}
