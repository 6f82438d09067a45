package com.instacart.shopper.payment.card.interstitial.impl;

public final class R {
    private R() {
    }

    /**
     * Only orientation steps 2 and 3 have an image here. Fields are not final, so they cannot serve as
     * switch case labels.
     */
    public static final class drawable {
        public static int payment_card_interstitial_physical_card_image = 2131232455;

        public static int payment_card_interstitial_virtual_complete_image = 2131232456;

        public static int virtual_card_orientation_2_image = 2131232896;

        public static int virtual_card_orientation_3_image = 2131232897;

        private drawable() {
        }
    }

    /**
     * Fields are static but not final, so they cannot be used as switch constants.
     */
    public static final class id {
        public static int action = 2131361903;

        public static int description = 2131362678;

        public static int image = 2131363217;

        public static int title = 2131365069;

        public static int virtual_card_orientation = 2131365290;

        private id() {
        }
    }

    /**
     * Fields are static but not final, so they cannot be used as switch constants.
     */
    public static final class layout {
        public static int activity_payment_card_interstitial = 2131558516;

        public static int activity_virtual_card_orientation = 2131558561;

        private layout() {
        }
    }

    /**
     * Activate and reorder intros each have a title, description, description action and action.
     * Orientation steps 1 to 3 each have a title and description and share one action.
     */
    public static final class string {
        public static int payment_card_interstitial_activate_intro_action = 2131954976;

        public static int payment_card_interstitial_activate_intro_description = 2131954977;

        public static int payment_card_interstitial_activate_intro_description_action = 2131954978;

        public static int payment_card_interstitial_activate_intro_title = 2131954979;

        public static int payment_card_interstitial_reorder_intro_action = 2131954980;

        public static int payment_card_interstitial_reorder_intro_description = 2131954981;

        public static int payment_card_interstitial_reorder_intro_description_action = 2131954982;

        public static int payment_card_interstitial_reorder_intro_title = 2131954983;

        public static int payment_card_interstitial_virtual_complete_action = 2131954984;

        public static int payment_card_interstitial_virtual_complete_description = 2131954985;

        public static int payment_card_interstitial_virtual_complete_title = 2131954986;

        public static int virtual_card_orientation_1_description = 2131956717;

        public static int virtual_card_orientation_1_title = 2131956718;

        public static int virtual_card_orientation_2_description = 2131956719;

        public static int virtual_card_orientation_2_title = 2131956720;

        public static int virtual_card_orientation_3_description = 2131956721;

        public static int virtual_card_orientation_3_title = 2131956722;

        public static int virtual_card_orientation_action = 2131956723;

        public static int virtual_card_orientation_title = 2131956724;

        private string() {
        }
    }
}
