package com.instacart.shopper.qr.mailer.impl;

public final class R {
    private R() {
    }

    /**
     * Fields are non-final, so they cannot be switch case labels.
     */
    public static final class id {
        public static int generic_loading = 2131363047;

        private id() {
        }
    }

    /**
     * Layout id for inflation. Fields are non-final, so they cannot be switch case labels.
     */
    public static final class layout {
        public static int activity_qr_mailer = 2131558520;

        private layout() {
        }
    }
}
