package com.instacart.shopper.order.issues.impl;

/**
 * Several names also appear in R$string (add_photo, change_photo, photo_preview, remove_photo)
 * with different values. For example, add_photo is 2131361944 here but 2131951749 there, so use
 * the class that matches the lookup.
 */
public final class R$id {
    public static int add_photo = 2131361944;
    public static int change_photo = 2131362373;
    public static int description_input = 2131362680;
    public static int footer_tv = 2131363002;
    public static int issue_items_rv = 2131363792;
    public static int issue_row = 2131363793;
    public static int item_link = 2131363818;
    public static int item_link_separator = 2131363819;
    public static int linearLayout = 2131363873;
    public static int order_issue_item = 2131364215;
    public static int order_issues_view = 2131364216;
    public static int photo_preview = 2131364329;
    public static int remove_photo = 2131364478;
    public static int report_issue_view = 2131364482;
    public static int report_message_tv = 2131364483;
    public static int report_prompt = 2131364489;
    public static int sections_divider = 2131364697;
    public static int send_to_instacart = 2131364711;
    public static int top_nav_layout = 2131365128;

    private R$id() {
    }
}
