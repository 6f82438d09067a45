package com.instacart.shopper.braze.impl;

public final class R {
    private R() {
    }

    /**
     * This is a drawable resource handle; resolve it through Resources before use.
     */
    public static final class drawable {
        public static int com_braze_push_small_notification_icon = 0x7f080128;

        private drawable() {
        }
    }

    /**
     * This is an integer resource handle, not the accent colour value; read the value through
     * Resources.
     */
    public static final class integer {
        public static int com_braze_default_notification_accent_color = 0x7f0b0005;

        private integer() {
        }
    }

    /**
     * These two string handles hold different values, so reading one never yields the other's text.
     */
    public static final class string {
        public static int com_braze_api_key = 0x7f13023f;

        public static int ic_braze_api_key = 0x7f1305bf;

        private string() {
        }
    }
}
