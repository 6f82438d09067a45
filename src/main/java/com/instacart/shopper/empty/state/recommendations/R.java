package com.instacart.shopper.empty.state.recommendations;

public final class R {
    private R() {
    }

    /**
     * Android string resource IDs; refer to them by name, never by number.
     */
    public static final class string {
        public static int emptyState_defaultDescription = 0x7f1303eb;

        public static int emptyState_defaultTitle = 0x7f1303ec;

        private string() {
        }
    }
}
