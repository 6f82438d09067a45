package com.instacart.shopper.split.install.impl;

public final class R {
    private R() {
    }

    /**
     * View ids for the button and row in the install progress view.
     */
    public static final class id {
        public static int button = 0x7f0a018d;

        public static int row = 0x7f0a0aab;

        private id() {
        }
    }

    /**
     * Layout id for the split install progress view; the class cannot be instantiated.
     */
    public static final class layout {
        public static int split_install_progress_view = 0x7f0d0344;

        private layout() {
        }
    }

    /**
     * String ids for split install: one per install status, plus error, in-progress and percentage
     * labels. The private constructor means the class is never instantiated.
     */
    public static final class string {
        public static int error_while_installing_module = 0x7f130428;

        public static int install_status_canceled = 0x7f130651;

        public static int install_status_canceling = 0x7f130652;

        public static int install_status_downloaded = 0x7f130653;

        public static int install_status_downloading = 0x7f130654;

        public static int install_status_failed = 0x7f130655;

        public static int install_status_installed = 0x7f130656;

        public static int install_status_installing = 0x7f130657;

        public static int install_status_network_error = 0x7f130658;

        public static int install_status_pending = 0x7f130659;

        public static int install_status_requires_confirmation = 0x7f13065a;

        public static int installing_status = 0x7f13065b;

        public static int split_install_percentage_installed = 0x7f131047;

        private string() {
        }
    }
}
