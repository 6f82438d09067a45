package com.instacart.shopper.delivery.confirm.handoff.pin.entry.impl;

public final class R {
    private R() {
    }

    /**
     * Seven string IDs with consecutive values, from 2131952261 through 2131952267.
     */
    public static final class string {
        public static int confirm_handoff_alert_button_text = 2131952261;

        public static int confirm_handoff_alert_description = 2131952262;

        public static int confirm_handoff_alert_title = 2131952263;

        public static int confirm_handoff_footer_button_text = 2131952264;

        public static int confirm_handoff_input_error_string = 2131952265;

        public static int confirm_handoff_subtitle = 2131952266;

        public static int confirm_handoff_title = 2131952267;

        private string() {
        }
    }
}
