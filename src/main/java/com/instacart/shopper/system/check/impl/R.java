package com.instacart.shopper.system.check.impl;

public final class R {
    private R() {
    }

    /**
     * String resource IDs for the system check screens. The class cannot be instantiated and only
     * exposes static IDs.
     */
    public static final class string {
        private string() {
        }

        /**
         * These fields are static but not final, so they are not constant expressions and cannot be used
         * as switch case labels.
         */
        public static int system_check_category_additional_hosts = 2131956237;

        public static int system_check_category_critical_work_access = 2131956238;

        public static int system_check_category_monitoring_debugging = 2131956239;

        public static int system_check_loading = 2131956240;

        public static int system_check_title = 2131956241;
    }
}
