package com.instacart.shopper.lfw.info.sheet.impl;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int image_type_busyness = 2131232091;

        public static int image_type_orbit = 2131232092;

        private drawable() {
        }
    }

    public static final class string {
        public static int error_cta = 2131952645;

        public static int error_message = 2131952653;

        public static int error_title = 2131952672;

        private string() {
        }
    }
}
