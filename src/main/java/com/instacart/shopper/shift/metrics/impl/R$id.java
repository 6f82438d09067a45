package com.instacart.shopper.shift.metrics.impl;

/**
 * View ids for the metrics pages. is_shiftFeedback_icon's value, 2131363716, falls between the
 * feedback module's is_shiftFeedback_complete (2131363715) and is_shiftFeedback_layout
 * (2131363717). The two modules draw from one id space.
 */
public final class R$id {
    public static int is_shiftFeedback_icon = 2131363716;
    public static int is_shiftMetricsReferral_button = 2131363719;
    public static int is_shiftMetricsReferral_headerText = 2131363720;
    public static int is_shiftMetricsReferral_text = 2131363721;
    public static int page_shift_metrics_delivery_header_textview = 2131364283;
    public static int page_shift_metrics_delivery_ontime_textview = 2131364284;
    public static int page_shift_metrics_picking_average_textview = 2131364285;
    public static int page_shift_metrics_picking_footer_items_textview = 2131364286;
    public static int page_shift_metrics_picking_footer_orders_textview = 2131364287;
    public static int page_shift_metrics_picking_footer_view = 2131364288;
    public static int page_shift_metrics_picking_header_textview = 2131364289;
    public static int page_shift_metrics_picking_metric_textview = 2131364290;
    public static int page_shift_metrics_picking_stopwatch_view = 2131364291;
    public static int page_shift_metrics_stopwatch_metric_textview = 2131364292;
    public static int page_shift_metrics_stopwatch_value_textview = 2131364293;
    public static int page_shift_metrics_tip_header_textview = 2131364294;
    public static int page_shift_metrics_tip_message_textview = 2131364295;
    public static int page_shift_metrics_tip_seemore_textview = 2131364296;
    public static int shift_metrics_dotview = 2131364791;
    public static int shift_metrics_pager = 2131364792;
    private R$id() {
    }
}
