package com.instacart.shopper.charts;

public final class R {
    private R() {
    }

    /**
     * This is a view ID handle; it finds only views tagged bar_chart.
     */
    public static final class id {
        public static int bar_chart = 0x7f0a0119;

        private id() {
        }
    }

    /**
     * This is a layout resource handle; pass it to an inflation call.
     */
    public static final class layout {
        public static int is_bar_chart = 0x7f0d0213;

        private layout() {
        }
    }

    /**
     * These are string resource handles; resolve them through getString before showing them.
     */
    public static final class string {
        public static int limitLine_highChartLimit = 0x7f130a8b;

        public static int limitLine_mediumChartLimit = 0x7f130a8c;

        private string() {
        }
    }
}
