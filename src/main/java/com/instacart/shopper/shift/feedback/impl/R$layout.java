package com.instacart.shopper.shift.feedback.impl;

/**
 * Layout ids for the feedback activity and its four fragment screens.
 */
public final class R$layout {
    public static int activity_shift_feedback = 2131558537;
    public static int fragment_shift_feedback_buttons = 2131558834;
    public static int fragment_shift_feedback_checkboxes = 2131558835;
    public static int fragment_shift_feedback_complete = 2131558836;
    public static int fragment_shift_feedback_form = 2131558837;
    private R$layout() {
    }
}
