package com.instacart.shopper.delivery.identification.impl;

public final class R {
    private R() {
    }

    /**
     * Region array IDs, one per country, with consecutive values for Australia, Canada and USA.
     */
    public static final class array {
        public static int regions_australia = 2130903055;

        public static int regions_canada = 2130903056;

        public static int regions_usa = 2130903057;

        private array() {
        }
    }

    /**
     * String IDs for the identification form. The values are non-final ints resolved at runtime, not
     * compile-time constants.
     */
    public static final class string {
        public static int full_name_invalid = 2131952874;

        public static int id_number_invalid = 2131953093;

        public static int identification_form_title = 2131953099;

        public static int is_alcoholVerificationForm_headerDob = 2131953323;

        public static int is_alcoholVerificationForm_headerDoe = 2131953324;

        public static int is_alcoholVerificationForm_headerIdNumber_2 = 2131953325;

        public static int is_alcoholVerificationForm_headerName = 2131953326;

        public static int is_alcoholVerificationForm_headerType = 2131953327;

        public static int is_country = 2131953484;

        public static int is_identification_state = 2131953612;

        public static int is_next = 2131953696;

        private string() {
        }
    }
}
