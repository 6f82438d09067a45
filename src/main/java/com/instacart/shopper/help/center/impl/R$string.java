package com.instacart.shopper.help.center.impl;

/**
 * String resource IDs for the help center screens, search, helpful votes and support
 * notifications. Values are plain ints resolved through Resources; the private constructor keeps
 * the class from being instantiated.
 */
public final class R$string {
    public static int is_contact_support=2131953481;
    public static int is_help_center_landing_title=2131953598;
    public static int is_help_center_load_error=2131953599;
    public static int is_help_center_no_articles=2131953600;
    public static int is_help_center_search=2131953601;
    public static int is_help_center_topics=2131953602;
    public static int is_helpful=2131953603;
    public static int is_helpful_vote=2131953604;
    public static int is_logout=2131953674;
    public static int is_popular_searches=2131953885;
    public static int is_search_empty=2131954030;
    public static int is_search_load_error=2131954032;
    public static int is_unhelpful=2131954168;
    public static int is_unhelpful_vote=2131954169;
    public static int support_notification_channel_description=2131956224;
    public static int support_notification_channel_name=2131956225;
    public static int support_notification_message=2131956226;
    public static int support_notification_title=2131956227;
    public static int text_support=2131956515;
    private R$string() {
    }
}
