package com.instacart.shopper.order.issues.impl;

public final class R {
    private R() {
    }

    /**
     * Several names also appear in R$string (add_photo, change_photo, photo_preview, remove_photo)
     * with different values. For example, add_photo is 2131361944 here but 2131951749 there, so use
     * the class that matches the lookup.
     */
    public static final class id {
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

        private id() {
        }
    }

    /**
     * Fields are public and non-final. The private constructor only blocks instances, not
     * reassignment.
     */
    public static final class layout {
        public static int activity_order_issues = 2131558512;
        public static int footer_item = 2131558818;
        public static int issue = 2131558976;
        public static int issue_header = 2131558977;
        public static int order_issue_category_item = 2131559138;
        public static int report_customer_view = 2131559183;
        public static int report_message = 2131559186;

        private layout() {
        }
    }

    /**
     * Names shared with R$id hold different values here; pick the class by the kind of lookup.
     */
    public static final class string {
        public static int add_photo = 2131951749;
        public static int change_photo = 2131952149;
        public static int issue_order_date_label = 2131954180;
        public static int order_issues_title = 2131954835;
        public static int photo_preview = 2131955031;
        public static int remove_photo = 2131955252;
        public static int view_more_issues = 2131956715;

        private string() {
        }
    }

    /**
     * Holds one style ID; the private constructor keeps the class from being instantiated.
     */
    public static final class style {
        public static int ReportIssueBottomSheetStyle = 2132017988;

        private style() {
        }
    }
}
