package com.instacart.shopper.safety.toolkit.impl;

public final class R {
    private R() {
    }

    /**
     * View ID constants for the safety toolkit layouts. The fields are non-final, so code reads each
     * value at run time instead of baking it in.
     */
    public static final class id {
        public static int pull = 2131364407;

        public static int safety_toolkit_actions = 2131364571;

        public static int safety_toolkit_actions_barrier = 2131364572;

        public static int safety_toolkit_active_alert = 2131364573;

        public static int safety_toolkit_alerts_container = 2131364574;

        public static int safety_toolkit_contact_dispatch = 2131364575;

        public static int safety_toolkit_divider = 2131364576;

        public static int safety_toolkit_parent = 2131364577;

        public static int safety_toolkit_request_ems = 2131364578;

        public static int safety_toolkit_title = 2131364582;

        public static int sheet_content = 2131364749;

        private id() {
        }
    }

    /**
     * The layout resource ID that SafetyToolkitContainerBinding wraps once it is inflated.
     */
    public static final class layout {
        public static int safety_toolkit_container = 2131559194;

        private layout() {
        }
    }

    /**
     * String resource IDs. Resolve them through a Context so the current locale applies.
     */
    public static final class string {
        public static int contact_dispatch = 2131952299;

        public static int safety_alert_time_distance = 2131955389;

        private string() {
        }
    }
}
