package com.instacart.shopper.order.issues.impl;

/**
 * Holds one style ID; the private constructor keeps the class from being instantiated.
 */
public final class R$style {
    public static int ReportIssueBottomSheetStyle = 2132017988;

    private R$style() {
    }
}
