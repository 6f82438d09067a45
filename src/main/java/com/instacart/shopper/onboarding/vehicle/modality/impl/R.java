package com.instacart.shopper.onboarding.vehicle.modality.impl;

public final class R {
    private R() {
    }

    public static final class drawable {
        /**
         * Not final, so callers read the value at runtime and never inline it.
         */
        public static int modality_picker_selection_card_banner_background = 2131232330;

        private drawable() {
        }
    }

    /**
     * View ids for this module. Names shared with the vm provision R$id, like top_nav_bar, hold the
     * same values there.
     */
    public static final class id {
        public static int content_body = 2131362582;

        public static int content_group = 2131362583;

        public static int footer_buttons = 2131362998;

        public static int loading = 2131363946;

        public static int modality_picker_badges = 2131364055;

        public static int modality_picker_badges_container = 2131364056;

        public static int modality_picker_banner = 2131364057;

        public static int modality_picker_image = 2131364058;

        public static int modality_picker_radio_view = 2131364059;

        public static int modality_picker_subtitle = 2131364060;

        public static int modality_picker_title = 2131364061;

        public static int modality_picker_waitlist = 2131364062;

        public static int top_nav_bar = 2131365127;

        private id() {
        }
    }

    /**
     * Layout ids only; the private constructor forbids instances.
     */
    public static final class layout {
        public static int activity_modality_picker = 2131558505;

        public static int modality_picker_selection_card = 2131559089;

        public static int modality_picker_selection_card_epoxy_model = 2131559090;

        private layout() {
        }
    }
}
