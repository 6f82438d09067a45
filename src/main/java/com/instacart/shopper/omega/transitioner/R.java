package com.instacart.shopper.omega.transitioner;

public final class R {
    private R() {
    }

    /**
     * String IDs for transitioner prompts and error screens. They are non-final static ints, usable
     * only at runtime.
     */
    public static final class string {
        public static int cancel = 2131952101;

        public static int transitioner_backToDashboard = 2131956645;

        public static int transitioner_confirmTransition = 2131956646;

        public static int transitioner_errorDashboardButton = 2131956647;

        public static int transitioner_errorDashboardDescription = 2131956648;

        public static int transitioner_errorDashboardTitle = 2131956649;

        public static int transitioner_prevStepConfirmation = 2131956650;

        private string() {
        }
    }
}
