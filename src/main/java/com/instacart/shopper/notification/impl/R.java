package com.instacart.shopper.notification.impl;

public final class R {
    private R() {
    }

    /**
     * Drawable resource ID. It is a non-final field, not a compile-time constant.
     */
    public static final class drawable {
        public static int ic_confetti = 2131231943;

        private drawable() {
        }
    }

    /**
     * String IDs for the notification channel names. They are not final.
     */
    public static final class string {
        public static int push_notification_channel_high_priority = 2131955145;

        public static int push_notification_channel_other = 2131955146;

        private string() {
        }
    }
}
