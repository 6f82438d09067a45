package com.belritra.datacapture.core;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static int sc_item_card_background = 0x7f08090f;
        public static int sc_single_scan = 0x7f080910;
    }

    public static final class id {
        private id() {
        }

        public static int contentText = 0x7f0a0e3f;
        public static int iconImageView = 0x7f0a0e42;
        public static int imageView = 0x7f0a0e41;
        public static int titleText = 0x7f0a0e40;
    }

    public static final class layout {
        private layout() {
        }

        public static int sc_card_carousel_text_item = 0x7f0d03f5;
    }
}
