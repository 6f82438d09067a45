package com.instacart.shopper.automate.stow.session.impl;

public final class R {
    private R() {
    }

    /**
     * String IDs for the prompt that ends a stow session and its continue and stop choices.
     */
    public static final class string {
        private string() {
        }

        public static int continue_stowing = 2131952313;

        public static int end_session_message = 2131952624;

        public static int end_session_title = 2131952625;

        public static int stop_stowing = 2131955796;
    }
}
