package com.instacart.shopper.demo.impl;

public final class R {
    private R() {
    }

    /**
     * View ids for the demo orders screen. They are not final, so they cannot be used as constants.
     */
    public static final class id {
        public static int demo_orders_recycler_view = 2131362676;
        public static int refresh_layout = 2131364469;
        public static int top_nav_bar = 2131365127;

        private id() {
        }
    }

    /**
     * Layout resource id. It is not final, so it is not a compile-time constant.
     */
    public static final class layout {
        public static int activity_demo_orders = 2131558460;

        private layout() {
        }
    }

    /**
     * String resource id. It is not final, so it is not a compile-time constant.
     */
    public static final class string {
        public static int activity_demo = 2131951669;

        private string() {
        }
    }
}
