package com.instacart.shopper.earnings.landing.impl;

/**
 * String ids; being non-final, none of these can appear as switch case labels.
 */
public final class R$string {
  private R$string() {
  }

  public static int in_app_redirect_cta = 2131953107;

  public static int in_app_redirect_cta_earnings = 2131953108;

  public static int in_app_redirect_earnings_body = 2131953111;

  public static int in_app_redirect_earnings_title = 2131953112;

  public static int is_earningsLanding_toolbarTitle = 2131953539;

  public static int is_earnings_load_more = 2131953551;

  public static int is_earnings_promotions_details = 2131953552;

  public static int is_earnings_promotions_title = 2131953553;

  public static int is_earnings_view_more = 2131953555;

  public static int is_earnings_weekly_earnings = 2131953556;

  public static int orientations_peak_pay_subtitle = 2131954939;

  public static int orientations_peak_pay_title = 2131954940;

  /**
   * Its value 2131955014 falls between peak pay module ids 2131955013 and 2131955015, showing a
   * shared numbering.
   */
  public static int peak_pay_earnings_title = 2131955014;

  public static int peak_pay_orientation_tooltip_text = 2131955016;

  public static int peak_promotion_subtitle = 2131955017;

  public static int peak_promotion_title_text = 2131955018;

  public static int peak_refer_subtitle = 2131955019;

  public static int peak_refer_title = 2131955020;
}
