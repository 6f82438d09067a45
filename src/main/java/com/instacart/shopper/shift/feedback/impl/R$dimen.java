package com.instacart.shopper.shift.feedback.impl;

public final class R$dimen {
    /**
     * Same value as is_shift_feedback_large in the metrics module's R$dimen.
     */
    public static int is_shift_feedback_large = 2131165776;
    private R$dimen() {
    }
}
