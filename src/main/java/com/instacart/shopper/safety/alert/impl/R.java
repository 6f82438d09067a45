package com.instacart.shopper.safety.alert.impl;

public final class R {
    private R() {
    }

    /**
     * Dimension resource IDs for incident pins, markers and the map. Refer to the field, never its
     * number.
     */
    public static final class dimen {
        public static int safety_alert_incident_marker_radius = 2131166605;

        public static int safety_alert_incident_pin_height = 2131166606;

        public static int safety_alert_incident_pin_indicator_maxWidth = 2131166607;

        public static int safety_alert_incident_pin_margin = 2131166608;

        public static int safety_alert_incident_pin_maxWidth = 2131166609;

        public static int safety_alert_incident_pin_radius = 2131166610;

        public static int safety_alert_incident_pin_width = 2131166611;

        public static int safety_alert_map_height = 2131166612;

        public static int safety_alert_poweredby_height = 2131166613;

        /**
         * Private constructor: the class only holds static IDs and is never instantiated.
         */
        private dimen() {
        }
    }

    /**
     * Drawable resource IDs for the alert pin and attribution logo.
     */
    public static final class drawable {
        public static int poweredby_samdesk = 2131232465;

        public static int safety_alert_pin = 2131232491;

        private drawable() {
        }
    }

    /**
     * View IDs used to find the safety alert screen's views.
     */
    public static final class id {
        public static int safety_alert_action = 2131364564;

        public static int safety_alert_action_container = 2131364565;

        public static int safety_alert_content = 2131364566;

        public static int safety_alert_incident_action_indicator = 2131364567;

        public static int safety_alert_incident_subtext = 2131364568;

        public static int safety_alert_incident_title = 2131364569;

        public static int safety_alert_layout = 2131364570;

        private id() {
        }
    }

    /**
     * Layout resource IDs for the alert activity and incident pin.
     */
    public static final class layout {
        public static int activity_safety_alert = 2131558530;

        public static int safety_alert_incident_pin = 2131559193;

        private layout() {
        }
    }

    /**
     * String resource ID shown when there are no incidents.
     */
    public static final class string {
        public static int safety_alert_no_incidents = 2131955387;

        private string() {
        }
    }
}
