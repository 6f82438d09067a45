package com.instacart.shopper.picking.flows.navigation.core.impl;

public final class R {
    private R() {
    }

    /**
     * Drawable IDs; the orientation entries are distinct fields, not an indexable array.
     */
    public static final class drawable {
        public static int boh_prompt_illustration = 2131230941;

        public static int unfound_flow_orientation_0 = 2131232887;

        public static int unfound_flow_orientation_1 = 2131232888;

        public static int unfound_flow_orientation_2 = 2131232889;

        public static int unfound_flow_orientation_3 = 2131232890;

        private drawable() {
        }
    }

    /**
     * String resource IDs; resolve them via getString, because the int itself is not text.
     */
    public static final class string {
        public static int found_amount_with_unit = 2131952857;

        public static int partial_amount_no_unit = 2131954955;

        public static int partial_amount_with_unit = 2131954956;

        public static int remaining_amount_with_unit = 2131955245;

        private string() {
        }
    }
}
