package com.instacart.shopper.performance.impl;

/**
 * View ids for this module's layouts. They are not final, so they cannot serve as switch case
 * labels. Look views up by field name, not by number.
 */
public final class R$id {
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

  private R$id() {}
}
