package com.instacart.shopper.shift.metrics.impl;

/**
 * Dimension resource ids for the shift metrics pages.
 */
public final class R$dimen {
    public static int activity_horizontal_margin = 2131165270;
    /**
     * Shares its value with is_shift_feedback_large in the feedback module.
     */
    public static int is_shift_feedback_large = 2131165776;
    public static int is_shift_metrics_average_margintop = 2131165777;
    public static int is_shift_metrics_footer_margintop = 2131165778;
    public static int is_shift_metrics_header_height = 2131165779;
    public static int is_shift_metrics_header_text = 2131165780;
    public static int is_shift_metrics_label_margintop = 2131165781;
    public static int is_shift_metrics_stopwatch_height = 2131165782;
    public static int is_shift_metrics_stopwatch_width = 2131165783;
    public static int is_shift_metrics_text = 2131165784;
    public static int is_text_timer = 2131165810;
    private R$dimen() {
    }
}
