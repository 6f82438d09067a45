package com.instacart.shopper.localization;

public final class R {
    private R() {
    }

    public static final class array {
        public static int provinces_canada = 2130903054;

        public static int states_australia = 2130903061;

        public static int states_usa = 2130903062;

        private array() {
        }
    }

    public static final class string {
        public static int postal_code = 2131955108;

        public static int province = 2131955137;

        public static int state = 2131955787;

        public static int zip_code = 2131956801;

        private string() {
        }
    }
}
