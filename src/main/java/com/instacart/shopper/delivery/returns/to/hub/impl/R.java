package com.instacart.shopper.delivery.returns.to.hub.impl;

public final class R {
    private R() {
    }

    public static final class string {
        public static int return_to_hub_complete_batch = 0x7f130e72;

        public static int return_to_hub_confirm_body = 0x7f130e73;

        public static int return_to_hub_confirm_complete = 0x7f130e74;

        public static int return_to_hub_confirm_title = 0x7f130e75;

        /**
         * Steps 1 to 3 are separate strings at 0x7f130e76, 0x7f130e77 and 0x7f130e78, not one combined
         * text.
         */
        public static int return_to_hub_step_1 = 0x7f130e76;

        public static int return_to_hub_step_2 = 0x7f130e77;

        public static int return_to_hub_step_3 = 0x7f130e78;

        public static int return_to_hub_subtitle = 0x7f130e79;

        public static int return_to_hub_title = 0x7f130e7a;

        private string() {
        }
    }
}
