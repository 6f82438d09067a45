package com.instacart.shopper.shift.feedback.impl;

/**
 * String resource ids for the feedback screens.
 */
public final class R$string {
    /**
     * Same value as format_shift in the metrics module, so both modules refer to one string
     * resource.
     */
    public static int format_shift = 2131952854;
    public static int is_shiftFeedback_buttonsTitle = 2131954046;
    public static int is_shiftFeedback_checkBoxes_titleDefault = 2131954047;
    public static int is_shiftFeedback_checkBoxes_titleNegative = 2131954048;
    public static int is_shiftFeedback_checkBoxes_titlePositive = 2131954049;
    public static int is_shiftFeedback_commentHint = 2131954050;
    public static int is_shiftFeedback_completeTitle = 2131954051;
    public static int is_shiftFeedback_formTitle_bad = 2131954052;
    public static int is_shiftFeedback_formTitle_great = 2131954053;
    public static int is_shiftFeedback_formTitle_ok = 2131954054;
    public static int is_shiftFeedback_freeFormTitle = 2131954055;
    public static int is_shiftFeedback_pickOne = 2131954056;
    private R$string() {
    }
}
