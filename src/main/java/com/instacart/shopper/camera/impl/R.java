package com.instacart.shopper.camera.impl;

public final class R {
    private R() {
    }

    /**
     * These are view ID handles; each one matches only views tagged with that ID.
     */
    public static final class id {
        public static int camera = 0x7f0a01a3;

        public static int hint = 0x7f0a0546;

        public static int nav_bar = 0x7f0a0918;

        private id() {
        }
    }

    /**
     * This is a layout resource handle; pass it to an inflation call.
     */
    public static final class layout {
        public static int activity_camera = 0x7f0d002d;

        private layout() {
        }
    }

    /**
     * These are string resource handles, lookup keys rather than text; resolve them with getString.
     */
    public static final class string {
        public static int is_done = 0x7f13077f;

        public static int is_maxPhotos_message = 0x7f130816;

        public static int is_maxPhotos_title = 0x7f130817;

        public static int text_retake = 0x7f1312ea;

        public static int text_submit = 0x7f131322;

        private string() {
        }
    }
}
