package com.instacart.shopper.delivery.translation;

public final class R {
    private R() {
    }

    /**
     * Holds a single drawable id. The private constructor keeps the class from being instantiated.
     */
    public static final class drawable {
        public static int ic_translated_by_google = 0x7f080546;

        private drawable() {
        }
    }

    public static final class string {
        public static int sdt_quote_wrapper = 0x7f130f86;
        /**
         * failed1 and failed2 are separate resources, 0x7f130f87 and 0x7f130f88, not one string.
         */
        public static int sdt_translate_state_failed1 = 0x7f130f87;
        public static int sdt_translate_state_failed2 = 0x7f130f88;
        public static int sdt_translate_state_loading = 0x7f130f89;
        public static int sdt_translate_state_origin = 0x7f130f8a;
        public static int sdt_translate_state_translated = 0x7f130f8b;

        private string() {
        }
    }
}
