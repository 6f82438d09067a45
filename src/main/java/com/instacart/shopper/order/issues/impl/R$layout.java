package com.instacart.shopper.order.issues.impl;

/**
 * Fields are public and non-final. The private constructor only blocks instances, not
 * reassignment.
 */
public final class R$layout {
    public static int activity_order_issues = 2131558512;
    public static int footer_item = 2131558818;
    public static int issue = 2131558976;
    public static int issue_header = 2131558977;
    public static int order_issue_category_item = 2131559138;
    public static int report_customer_view = 2131559183;
    public static int report_message = 2131559186;

    private R$layout() {
    }
}
