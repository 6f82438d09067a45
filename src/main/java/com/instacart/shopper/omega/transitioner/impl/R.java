package com.instacart.shopper.omega.transitioner.impl;

public final class R {
    private R() {
    }

    /**
     * Diagnostics string IDs. The fields are mutable statics, so they are not constants.
     */
    public static final class string {
        public static int omega_transitioner_diagnostics_button = 2131954819;

        public static int omega_transitioner_diagnostics_message = 2131954820;

        private string() {
        }
    }
}
