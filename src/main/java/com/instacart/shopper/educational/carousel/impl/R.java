package com.instacart.shopper.educational.carousel.impl;

public final class R {
    private R() {
    }

    /**
     * View IDs for the educational carousel layout; refer to them by name, never by number.
     */
    public static final class id {
        public static int carousel_items = 0x7f0a01eb;

        public static int carousel_topBar = 0x7f0a01ed;

        public static int loader = 0x7f0a0869;

        private id() {
        }
    }

    /**
     * Android layout resource ID; refer to it by name, never by number.
     */
    public static final class layout {
        public static int activity_educational_carousel = 0x7f0d0041;

        private layout() {
        }
    }
}
