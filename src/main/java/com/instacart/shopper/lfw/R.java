package com.instacart.shopper.lfw;

public final class R {
    private R() {
    }

    public static final class dimen {
        public static int lfw_loading_error_view_height = 2131165843;

        private dimen() {
        }
    }

    public static final class id {
        public static int lfw_go_online_button = 2131363864;

        public static int lfw_go_online_button_container = 2131363865;

        public static int lfw_list_compose = 2131363867;

        private id() {
        }
    }

    public static final class layout {
        public static int lfw_dashboard_view = 2131559013;

        public static int lfw_go_online_button = 2131559014;

        private layout() {
        }
    }

    public static final class string {
        public static int lfw_go_offline = 2131954308;

        public static int lfw_locations_disabled = 2131954309;

        public static int lfw_network_error = 2131954311;

        public static int lfw_notifications_disabled = 2131954312;

        private string() {
        }
    }
}
