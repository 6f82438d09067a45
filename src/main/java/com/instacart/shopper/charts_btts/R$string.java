package com.instacart.shopper.charts_btts;

public final class R$string {
    /**
     * String resource IDs for the high and medium limit-line labels on the chart.
     */
    public static int limitLine_highChartLimit = 2131954315;
    public static int limitLine_mediumChartLimit = 2131954316;

    private R$string() {
    }
}
