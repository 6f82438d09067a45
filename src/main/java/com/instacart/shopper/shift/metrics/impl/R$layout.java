package com.instacart.shopper.shift.metrics.impl;

/**
 * Layout ids for the metrics activity and its pager pages. The values must stay in step with the
 * packaged resources.
 */
public final class R$layout {
    public static int activity_shift_metrics = 2131558539;
    public static int page_shift_metrics_delivery = 2131559141;
    public static int page_shift_metrics_header = 2131559142;
    public static int page_shift_metrics_picking = 2131559143;
    public static int page_shift_metrics_picking_footer = 2131559144;
    public static int page_shift_metrics_referral = 2131559145;
    public static int page_shift_metrics_stopwatch = 2131559146;
    public static int page_shift_metrics_tip = 2131559147;
    private R$layout() {
    }
}
