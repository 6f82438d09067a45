package com.instacart.shopper.yourday.impl;

public final class R {
    private R() {
    }

    /**
     * Drawable resource ids for this module. The private constructor blocks instantiation, so the
     * class is only a holder.
     */
    public static final class drawable {
        public static int ic_yourday_bag_filled = 2131232078;
        public static int ic_yourday_clock_filled = 2131232079;
        public static int ic_yourday_header_fss = 2131232080;
        public static int ic_yourday_header_iss = 2131232081;
        public static int ic_yourday_lightning_filled = 2131232082;
        public static int ic_yourday_orders_filled = 2131232083;
        public static int ic_yourday_tip_filled = 2131232084;

        private drawable() {
        }
    }

    /**
     * View ids for this module. The class only holds these fields.
     */
    public static final class id {
        public static int tm_toolbar = 2131365101;
        public static int yourday_bottom_buttons = 2131365404;
        public static int yourday_recycler_view = 2131365405;
        public static int yourday_topbar_layout = 2131365406;

        private id() {
        }
    }

    /**
     * Layout resource ids for this module. The class only holds these fields.
     */
    public static final class layout {
        public static int activity_your_day = 2131558567;
        public static int epoxy_yourday_header_image = 2131558813;

        private layout() {
        }
    }

    /**
     * String resource ids for this module. The class only holds these fields.
     */
    public static final class string {
        public static int yourday_back_dashboard = 2131956797;
        public static int yourday_back_shoptab = 2131956798;

        private string() {
        }
    }
}
