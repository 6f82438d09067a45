package com.instacart.shopper.safety.alert.data;

public final class R {
    private R() {
    }

    /**
     * Static string resource IDs for the safety alert data module.
     */
    public static final class string {
        public static int safety_alert_distance_away = 2131955386;

        public static int safety_alert_time_ago = 2131955388;

        private string() {
        }
    }
}
