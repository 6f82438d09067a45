package com.instacart.shopper.location.impl;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int is_notif_location = 2131232165;

        private drawable() {
        }
    }

    public static final class string {
        public static int is_notification_locationTracking_contentBetterBatch = 2131953700;

        public static int is_notification_locationTracking_title = 2131953701;

        public static int is_permissions_grantLocation = 2131953878;

        public static int stop_location_tracking = 2131955795;

        private string() {
        }
    }
}
