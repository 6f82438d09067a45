package com.instacart.shopper.french.check.impl;

public final class R {
    private R() {
    }

    /**
     * Resource IDs for the french-check views. The private constructor blocks instances, so these
     * fields are only read statically.
     */
    public static final class id {
        public static int french_check_action_footer = 2131363024;

        public static int french_check_button_negative = 2131363025;

        public static int french_check_button_positive = 2131363026;

        public static int french_check_footer_barrier = 2131363027;

        public static int french_check_legal = 2131363028;

        public static int french_check_selection_negative_container = 2131363029;

        public static int french_check_selection_positive_container = 2131363030;

        public static int french_check_submit_button = 2131363031;

        public static int french_check_text = 2131363032;

        public static int french_check_title = 2131363033;

        public static int french_check_toolbar = 2131363034;

        private id() {
        }
    }

    /**
     * Layout resource ID; the private constructor blocks instances of this holder.
     */
    public static final class layout {
        public static int activity_french_check = 2131558473;

        private layout() {
        }
    }

    /**
     * String resource IDs for the french-check screen. The holder cannot be instantiated.
     */
    public static final class string {
        public static int french_check_error = 2131952863;

        public static int french_check_legal = 2131952864;

        public static int french_check_negative = 2131952865;

        public static int french_check_positive = 2131952866;

        public static int french_check_submit = 2131952867;

        public static int french_check_text = 2131952868;

        public static int french_check_title = 2131952869;

        private string() {
        }
    }
}
