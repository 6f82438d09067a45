package com.instacart.shopper.earnings.weeklyadjustment.impl;

public final class R {
    private R() {
    }

    /**
     * Android dimension resource ID; refer to it by name, never by number.
     */
    public static final class dimen {
        public static int is_icon_padding = 0x7f070230;

        private dimen() {
        }
    }

    /**
     * Android drawable resource IDs; refer to them by name, never by number.
     */
    public static final class drawable {
        public static int bg_rounded_corners_celery_40 = 0x7f0800d8;

        public static int ic_line = 0x7f0804ec;

        private drawable() {
        }
    }

    /**
     * View IDs for the weekly adjustment layouts; refer to them by name, never by number.
     */
    public static final class id {
        public static int progress_bar_bg = 0x7f0a0a24;

        public static int progress_bar_container = 0x7f0a0a25;

        public static int progress_bar_partition = 0x7f0a0a26;

        public static int progress_bar_view = 0x7f0a0a27;

        public static int weekly_adjustment_nav = 0x7f0a0dfc;

        public static int weekly_adjustment_recycler = 0x7f0a0dfd;

        private id() {
        }
    }

    /**
     * Android layout resource IDs; refer to them by name, never by number.
     */
    public static final class layout {
        public static int activity_weekly_adjustment = 0x7f0d00a6;

        public static int progress_row = 0x7f0d0309;

        private layout() {
        }
    }

    /**
     * Android string resource IDs; refer to them by name, never by number.
     */
    public static final class string {
        public static int weekly_adjustment_help_center = 0x7f13140e;

        public static int weekly_adjustment_title = 0x7f13140f;

        private string() {
        }
    }
}
