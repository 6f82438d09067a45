package com.instacart.shopper.performance.impl;

/**
 * String resource ids, resolved through getString. storeSpeed and storeSpeed_value are separate
 * entries, and so are text_no_comments and its description, so each can change on its own.
 */
public final class R$string {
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

  private R$string() {}
}
