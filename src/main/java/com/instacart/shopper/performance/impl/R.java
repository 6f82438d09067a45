package com.instacart.shopper.performance.impl;

public final class R {
    private R() {
    }

    /**
     * Each field is a dimension resource id, not a pixel size. Resolve it through Resources before
     * using it for layout.
     */
    public static final class dimen {
        public static int button_corner_radius = 2131165278;

        public static int is_avatar_large = 2131165690;

        public static int is_card_corner_radius = 2131165716;

        public static int is_card_elevation = 2131165717;

        public static int is_card_elevation_max = 2131165718;

        public static int pager_indicator_dots_horizontal_margin = 2131166585;

        public static int performance_recycler_min_height = 2131166590;

        private dimen() {}
    }

    /**
     * Values are drawable resource ids, not images. Load each one through a Context before drawing.
     */
    public static final class drawable {
        public static int bg_grey_divider = 2131230928;

        public static int blue_circle = 2131230940;

        public static int button_green_rounded_normal = 2131230970;

        public static int ic_keyboard_arrow_right_24dp = 2131231978;

        public static int is_perfmetrics_leaderboard_separator = 2131232174;

        public static int metrics_star_tile = 2131232328;

        private drawable() {}

        public static int placeholder_banner_image = 0x7f080919;
    }

    /**
     * View ids for this module's layouts. They are not final, so they cannot serve as switch case
     * labels. Look views up by field name, not by number.
     */
    public static final class id {
        public static int actionable_text = 2131361933;

        public static int divider = 2131362709;

        public static int is_action_quick_help = 2131363420;

        public static int is_center_vertical_guide = 2131363472;

        /**
         * The three leaderboard columns have consecutive values. Name each field directly rather than
         * computing column2 as column1 plus one.
         */
        public static int is_leaderBoard_column1 = 2131363586;

        public static int is_leaderBoard_column2 = 2131363587;

        public static int is_leaderBoard_column3 = 2131363588;

        public static int is_leaderBoard_separator = 2131363589;

        public static int is_lineItem_description = 2131363590;

        public static int is_lineItem_key = 2131363591;

        public static int is_lineItem_value = 2131363592;

        public static int is_list_rowBtn = 2131363593;

        public static int is_perfMetrics_btn = 2131363647;

        public static int is_perfMetrics_btnOffset = 2131363648;

        public static int is_perfMetrics_contentHolder = 2131363649;

        public static int is_perfMetrics_description = 2131363650;

        public static int is_perfMetrics_icon = 2131363651;

        public static int is_perfMetrics_imgBanner = 2131363652;

        public static int is_perfMetrics_lineItems = 2131363653;

        public static int is_perfMetrics_list = 2131363654;

        public static int is_perfMetrics_number = 2131363655;

        public static int is_perfMetrics_orderIssues_category = 2131363656;

        public static int is_perfMetrics_orderIssues_date = 2131363657;

        public static int is_perfMetrics_orderIssues_itemImage = 2131363658;

        public static int is_perfMetrics_orderIssues_itemName = 2131363659;

        public static int is_perfMetrics_speedDetail_container = 2131363660;

        public static int is_perfMetrics_speedDetail_header = 2131363661;

        public static int is_perfMetrics_spinner = 2131363662;

        public static int is_perfMetrics_subTitle = 2131363663;

        public static int is_perfMetrics_title = 2131363664;

        /**
         * is_perf_metric_spinner and is_perfMetrics_spinner are different ids despite their similar
         * names.
         */
        public static int is_perf_metric_landing = 2131363665;

        public static int is_perf_metric_spinner = 2131363666;

        public static int is_shopperMetrics_dashboard_error = 2131363722;

        public static int is_shopperMetrics_dashboard_errorMsg = 2131363723;

        public static int is_shopperMetrics_dashboard_refresh = 2131363724;

        public static int is_shopperMetrics_dashboard_retry = 2131363725;

        public static int is_shopperMetrics_section_comment = 2131363726;

        public static int is_shopperMetrics_section_commentDate = 2131363727;

        /**
         * commentStars_off and commentStars_on are separate ids, so each view must use its own.
         */
        public static int is_shopperMetrics_section_commentStars_off = 2131363728;

        public static int is_shopperMetrics_section_commentStars_on = 2131363729;

        public static int is_shopperMetrics_section_rating = 2131363730;

        public static int is_shopperMetrics_user_feedback_content = 2131363731;

        public static int item_divider_img = 2131363817;

        public static int performance_metrics_top_nav = 2131364326;

        public static int reliability_progress = 2131364475;

        /**
         * root and rootLayout differ by one and are not interchangeable.
         */
        public static int root = 2131364519;

        public static int rootLayout = 2131364520;

        public static int subtitle = 2131364925;

        public static int textView = 2131364986;

        public static int title = 2131365069;

        private id() {}
    }

    /**
     * Layout resource ids for this module's screens and rows. Pass them to a LayoutInflater, never as
     * raw numbers.
     */
    public static final class layout {
        public static int activity_metric_user_feedback = 2131558504;

        public static int activity_perf_metrics_landing = 2131558517;

        public static int activity_performance_metrics = 2131558518;

        public static int is_metrics_section_comment = 2131558961;

        /**
         * The reliability card has two layouts, one with a header and one without. Pick the id that
         * matches the variant being shown.
         */
        public static int is_reliability_card_view_no_header = 2131558968;

        public static int is_reliability_card_view_with_header = 2131558969;

        public static int item_list_rowbtn = 2131558990;

        public static int item_list_rowdivider = 2131558991;

        public static int item_perfmetrics_breakdown = 2131558994;

        public static int item_perfmetrics_default = 2131558995;

        public static int item_perfmetrics_default_aside = 2131558996;

        public static int item_perfmetrics_leaderboard = 2131558997;

        public static int item_perfmetrics_orderissue = 2131558998;

        public static int item_perfmetrics_speeddetail = 2131558999;

        public static int item_perfmetrics_streak = 2131559000;

        public static int row_leaderboard_separator = 2131559190;

        /**
         * row_leaderboard_std and row_leaderboard_you are separate layouts for the two row kinds.
         */
        public static int row_leaderboard_std = 2131559191;

        public static int row_leaderboard_you = 2131559192;

        public static int view_header_reliability_card = 2131559316;

        public static int view_lineitem = 2131559320;

        public static int view_lineitem_breakdown = 2131559321;

        public static int view_reliability_card = 2131559328;

        private layout() {}
    }

    public static final class menu {
        /**
         * Menu resource id, to be inflated with a MenuInflater.
         */
        public static int quick_help = 2131689488;

        private menu() {}
    }

    public static final class plurals {
        /**
         * Plural resource id. Resolve it with getQuantityString so the count selects the wording.
         */
        public static int is_perfMetrics_speedDataLeaderboardCard_description = 2131820589;

        private plurals() {}
    }

    /**
     * String resource ids, resolved through getString. storeSpeed and storeSpeed_value are separate
     * entries, and so are text_no_comments and its description, so each can change on its own.
     */
    public static final class string {
        public static int is_earnings_earningsByDay = 2131953548;

        public static int is_perfMetrics_orderIssueCard_title = 2131953870;

        public static int is_perfMetrics_speedDataCard_checkoutSpeed = 2131953871;

        public static int is_perfMetrics_speedDataCard_pickingSpeed = 2131953872;

        public static int is_perfMetrics_speedDataCard_storeSpeed = 2131953873;

        public static int is_perfMetrics_speedDataCard_storeSpeed_value = 2131953874;

        public static int is_perfMetrics_speedData_toolbarTitle = 2131953875;

        public static int is_perfMetrics_toolbarTitle = 2131953876;

        public static int is_ratings = 2131953915;

        public static int is_shopperMetrics_error = 2131954073;

        public static int is_shopperMetrics_text_no_comments = 2131954074;

        public static int is_shopperMetrics_text_no_comments_description = 2131954075;

        public static int is_shopperMetrics_title_comments = 2131954076;

        public static int text_rank = 2131956443;

        public static int text_shopper = 2131956498;

        public static int text_speed = 2131956505;

        public static int view_details = 2131956711;

        private string() {}
    }

    /**
     * Style resource ids. Apply them where a style is expected, not where a layout is.
     */
    public static final class style {
        public static int ISCard_NoSideMargin = 2132017692;

        public static int ISLink = 2132017725;

        public static int ISShopperMetricsError = 2132017745;

        private style() {}
    }
}
