package com.instacart.shopper.core.errors;

public final class R {
    private R() {
    }

    /**
     * Error text resource IDs. Each field holds an ID, not text, so pass it to getString() or to a
     * setText(int) overload.
     */
    public static final class string {
        private string() {
        }

        public static int error_bad_request = 0x7f130402;

        public static int error_check_connection = 0x7f130403;

        public static int error_error = 0x7f130408;

        public static int error_internal_message = 0x7f13040b;

        public static int error_internal_title = 0x7f13040c;

        public static int error_network_message = 0x7f130415;

        public static int error_network_title = 0x7f130416;

        public static int error_server_error = 0x7f130419;

        public static int error_server_maintenance = 0x7f13041a;

        public static int error_something_wrong = 0x7f13041b;

        public static int error_something_wrong_try_again = 0x7f13041c;

        public static int error_title_serverError = 0x7f130421;

        public static int error_try_again = 0x7f130422;

        public static int error_unableToShowContent = 0x7f130423;

        public static int error_unauthorized_message = 0x7f130424;

        public static int error_unexpectedError = 0x7f130425;

        public static int error_unknown = 0x7f130426;

        public static int error_unknown_code = 0x7f130427;
    }
}
