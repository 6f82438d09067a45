package com.instacart.shopper.performance.impl;

/**
 * Layout resource ids for this module's screens and rows. Pass them to a LayoutInflater, never as
 * raw numbers.
 */
public final class R$layout {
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

  private R$layout() {}
}
