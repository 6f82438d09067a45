package com.instacart.shopper.help.center.impl;

public final class R {
    private R() {
    }

    /**
     * Dimension resource IDs for help bubble and category sizing; never instantiated.
     */
    public static final class dimen {
        public static int is_help_bubble_size=2131165740;
        public static int is_help_category_card_height=2131165741;
        public static int is_help_category_image_separator=2131165742;
        public static int is_help_category_image_size=2131165743;
        private dimen() {
        }
    }

    /**
     * Drawable resource IDs for the help center category icons, search icon and chevron. The private
     * constructor means the class only serves as a holder of static ints.
     */
    public static final class drawable {
        public static int bg_outline_no_sides=2131230934;
        public static int help_category_generic=2131231788;
        public static int ic_chevron_right_grey_24dp=2131231935;
        public static int is_help_center_delivery=2131232147;
        public static int is_help_center_earnings=2131232148;
        public static int is_help_center_getting_started=2131232149;
        public static int is_help_center_metrics=2131232150;
        public static int is_help_center_perks=2131232151;
        public static int is_help_center_profile_settings=2131232152;
        public static int is_help_center_safety=2131232153;
        public static int is_help_center_shopper_app=2131232154;
        public static int is_help_center_shopping=2131232155;
        public static int is_help_search=2131232156;
        private drawable() {
        }
    }

    /**
     * View and menu item IDs for the help center screens. ActivityHelpCenterScreensBinding.inflate
     * looks several of these up and names a missing one in its exception.
     */
    public static final class id {
        public static int action_contact_support=2131361916;
        public static int action_logout=2131361921;
        public static int help_webView=2131363136;
        public static int is_center_vertical_guide=2131363472;
        public static int is_helpCenter_content=2131363566;
        public static int is_helpCenter_error=2131363567;
        public static int is_helpCenter_errorMsg=2131363568;
        public static int is_helpCenter_loadingState=2131363569;
        public static int is_helpCenter_retry=2131363570;
        public static int is_help_center_search_content=2131363571;
        public static int is_search_toolbar=2131363708;
        public static int is_toolbar=2131363769;
        public static int toolbar=2131365108;
        private id() {
        }
    }

    public static final class layout {
        /**
         * Layout inflated by ActivityHelpCenterScreensBinding.inflate.
         */
        public static int activity_help_center_screens=2131558480;
        public static int activity_help_no_toolbar_webview=2131558481;
        public static int activity_help_search=2131558482;
        public static int activity_help_webview=2131558483;
        private layout() {
        }
    }

    /**
     * Menu resource ID holder; the private constructor prevents instances.
     */
    public static final class menu {
        public static int support_menu=2131689493;
        private menu() {
        }
    }

    /**
     * Plural string IDs; resolve them with a quantity, not plain getString.
     */
    public static final class plurals {
        public static int is_others=2131820588;
        public static int is_you_and_others=2131820598;
        private plurals() {
        }
    }

    /**
     * String resource IDs for the help center screens, search, helpful votes and support
     * notifications. Values are plain ints resolved through Resources; the private constructor keeps
     * the class from being instantiated.
     */
    public static final class string {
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
        private string() {
        }
    }

    public static final class style {
        /**
         * Style resource ID for the help center error view.
         */
        public static int ISHelpCenterError=2132017724;
        private style() {
        }
    }
}
