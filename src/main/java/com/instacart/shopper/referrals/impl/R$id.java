package com.instacart.shopper.referrals.impl;

/**
 * amount, divider, name, status and zone carry no referrals prefix, unlike the other ids here.
 * Fields are non-final, so they cannot be switch case labels.
 */
public final class R$id {
  public static int amount = 2131361982;

  public static int divider = 2131362709;

  public static int name = 2131364116;

  public static int referrals_article_link = 2131364456;

  public static int referrals_body = 2131364457;

  public static int referrals_code = 2131364458;

  public static int referrals_copy_button = 2131364459;

  public static int referrals_history_amount = 2131364460;

  public static int referrals_history_recycleView = 2131364461;

  public static int referrals_history_title = 2131364462;

  public static int referrals_history_topbar = 2131364463;

  public static int referrals_illustration = 2131364464;

  public static int referrals_primary_button = 2131364465;

  public static int referrals_secondary_button = 2131364466;

  public static int referrals_title = 2131364467;

  public static int referrals_topbar = 2131364468;

  public static int status = 2131364878;

  public static int zone = 2131365407;

  private R$id() {
  }
}
