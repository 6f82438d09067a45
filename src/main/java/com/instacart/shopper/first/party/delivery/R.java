package com.instacart.shopper.first.party.delivery;

public final class R {
    private R() {
    }

    /**
     * Drawable resource ID; the private constructor prevents creating instances.
     */
    public static final class drawable {
        public static int get_help = 2131231771;

        private drawable() {
        }
    }

    /**
     * String resource IDs for the contact-dispatch sheets. The private constructor prevents creating
     * instances of the holder.
     */
    public static final class string {
        public static int contact_dispatch_information_sheet_body = 2131952300;

        public static int contact_dispatch_information_sheet_title = 2131952301;

        public static int contact_dispatch_sheet_body = 2131952302;

        public static int contact_dispatch_sheet_primary_cta = 2131952303;

        public static int contact_dispatch_sheet_secondary_cta = 2131952304;

        public static int contact_dispatch_sheet_title = 2131952305;

        private string() {
        }
    }
}
