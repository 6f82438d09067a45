package com.instacart.shopper.network.connectivity.banner;

public final class R {
    private R() {
    }

    /**
     * Drawable IDs for connectivity states. They are non-final ints, so they cannot be switch labels.
     */
    public static final class drawable {
        public static int network_connected = 2131232373;

        public static int network_education_illustration = 2131232374;

        public static int network_not_connected = 2131232375;

        private drawable() {
        }

        public static int ic_network_connectivity_banner_failed = 0x7f080917;
        public static int ic_network_connectivity_banner_success = 0x7f080916;
    }

    /**
     * String resource IDs for the connectivity banner and the wifi prompt. Every field is a non-final
     * static int, so none is a compile-time constant. Code comparing them must use if-chains, not
     * switch cases.
     */
    public static final class string {
        public static int connecting_wifi = 2131952273;

        public static int network_is_back = 2131954767;

        public static int network_not_present = 2131954768;

        public static int network_not_present_connect_to_store_wifi = 2131954769;

        public static int network_not_present_content_description = 2131954770;

        public static int no_network_connectivity_banner_information = 2131954791;

        public static int no_network_connectivity_banner_title = 2131954792;

        public static int wifi_connection_bullet_1 = 2131956775;

        public static int wifi_connection_bullet_2 = 2131956776;

        public static int wifi_connection_button = 2131956777;

        public static int wifi_connection_description_with_wifi = 2131956778;

        public static int wifi_connection_description_without_wifi = 2131956779;

        public static int wifi_connection_title = 2131956780;

        private string() {
        }

        public static int network_connectivity_banner_content_description_failed = 0x7f131497;
        public static int network_connectivity_banner_content_description_success = 0x7f131495;
        public static int network_connectivity_banner_title_failed = 0x7f131498;
        public static int network_connectivity_banner_title_success = 0x7f131496;
    }
}
