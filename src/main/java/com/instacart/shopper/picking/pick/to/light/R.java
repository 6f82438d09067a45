package com.instacart.shopper.picking.pick.to.light;

public final class R {
    private R() {
    }

    /**
     * Drawable ids for the pick-to-light icon and illustration.
     */
    public static final class drawable {
        public static int ic_pick_to_light = 2131232025;

        public static int pick_to_light_illustration = 2131232459;

        private drawable() {
        }
    }

    /**
     * String ids for pick-to-light messages. The tooltip variants cover aisle items, the manual flow
     * and item selection.
     */
    public static final class string {
        public static int pick_to_light_general_message = 2131955037;

        public static int pick_to_light_illustration_description = 2131955038;

        public static int pick_to_light_illustration_title = 2131955039;

        public static int pick_to_light_tooltip_text = 2131955040;

        public static int pick_to_light_tooltip_text_aisle_items = 2131955041;

        public static int pick_to_light_tooltip_text_manual_flow = 2131955042;

        public static int pick_to_light_tooltip_text_select_item = 2131955043;

        private string() {
        }
    }
}
