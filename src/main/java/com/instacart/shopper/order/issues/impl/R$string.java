package com.instacart.shopper.order.issues.impl;

/**
 * Names shared with R$id hold different values here; pick the class by the kind of lookup.
 */
public final class R$string {
    public static int add_photo = 2131951749;
    public static int change_photo = 2131952149;
    public static int issue_order_date_label = 2131954180;
    public static int order_issues_title = 2131954835;
    public static int photo_preview = 2131955031;
    public static int remove_photo = 2131955252;
    public static int view_more_issues = 2131956715;

    private R$string() {
    }
}
