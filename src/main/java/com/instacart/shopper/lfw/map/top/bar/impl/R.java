package com.instacart.shopper.lfw.map.top.bar.impl;

public final class R {
    private R() {
    }

    public static final class string {
        public static int bbn_decline = 2131952011;

        public static int lfw_map_top_bar_info_content_description = 2131954310;

        private string() {
        }
    }
}
