package com.instacart.shopper.safety.emergency.services;

public final class R {
    private R() {
    }

    /**
     * String resource IDs for the urgent-assistance and 911 request labels.
     */
    public static final class string {
        public static int text_get_urgent_assistance = 2131956370;

        public static int text_request_911_services = 2131956456;

        private string() {
        }
    }
}
