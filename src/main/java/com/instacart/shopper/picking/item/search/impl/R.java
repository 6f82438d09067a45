package com.instacart.shopper.picking.item.search.impl;

public final class R {
    private R() {
    }

    /**
     * Drawable resource id for the item search screen; never instantiated.
     */
    public static final class drawable {
        public static int item_search_plu_code = 0x7f0805dc;

        private drawable() {
        }
    }

    /**
     * View ids inside activity_item_search_v2, matching the fields of ActivityItemSearchV2Binding.
     */
    public static final class id {
        public static int epoxy_recyclerview = 0x7f0a043b;

        public static int navigationLayout = 0x7f0a091c;

        public static int network_connectivity_banner = 0x7f0a092f;

        public static int search_bar = 0x7f0a0b47;

        private id() {
        }
    }

    /**
     * Layout id for the item search screen, bound by ActivityItemSearchV2Binding.
     */
    public static final class layout {
        public static int activity_item_search_v2 = 0x7f0d0062;

        private layout() {
        }
    }

    /**
     * String resource ids for item search: titles, empty and no-result states, offline results and
     * manual entry actions. The manual entry strings come in item and replacement versions for both
     * add and enter.
     */
    public static final class string {
        public static int is_batchPicking_shopperResponse_error_dialogDesc = 0x7f1306eb;

        public static int is_batchPicking_shopperResponse_error_dialogTitle = 0x7f1306ec;

        public static int itemSearch_add_item_manually = 0x7f130a0d;

        public static int itemSearch_add_replacement_manually = 0x7f130a0e;

        public static int itemSearch_emptyView_subtitle = 0x7f130a0f;

        public static int itemSearch_emptyView_title = 0x7f130a10;

        public static int itemSearch_enter_item_manually = 0x7f130a11;

        public static int itemSearch_enter_replacement_manually = 0x7f130a12;

        public static int itemSearch_noResult_subtitle = 0x7f130a13;

        public static int itemSearch_noResult_title = 0x7f130a14;

        public static int itemSearch_no_network_search_results = 0x7f130a15;

        public static int itemSearch_no_network_search_results_description = 0x7f130a16;

        public static int itemSearch_scan_item_instead = 0x7f130a17;

        public static int itemSearch_searchbox_hint = 0x7f130a18;

        public static int itemSearch_title = 0x7f130a19;

        public static int item_search_locale_description = 0x7f130a53;

        public static int item_search_locale_title = 0x7f130a54;

        private string() {
        }

        public static int itemSearch_locale_banner = 0x7f131487;
        public static int pickingNotRightItem_footerActionText = 0x7f131488;
    }
}
