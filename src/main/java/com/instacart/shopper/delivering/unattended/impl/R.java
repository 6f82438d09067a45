package com.instacart.shopper.delivering.unattended.impl;

public final class R {
    private R() {
    }

    /**
     * Six consecutive ids, 0x7f1313b3 through 0x7f1313b8, follow the alphabetical order of the names.
     */
    public static final class string {
        public static int unattended_camera_confirm = 0x7f1313b3;

        public static int unattended_camera_description = 0x7f1313b4;

        public static int unattended_camera_hint = 0x7f1313b5;

        public static int unattended_hint_auto_complete = 0x7f1313b6;

        public static int unattended_take_photo = 0x7f1313b7;

        public static int unattended_title = 0x7f1313b8;

        private string() {
        }
    }
}
