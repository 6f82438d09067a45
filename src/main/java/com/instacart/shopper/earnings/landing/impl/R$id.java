package com.instacart.shopper.earnings.landing.impl;

/**
 * View ids; the values come from one numbering shared by every earnings module.
 */
public final class R$id {
  private R$id() {
  }

  public static int earnings_container = 2131362822;

  /**
   * 2131362824 sits between rls ids 2131362823 and 2131362825, so never renumber by hand.
   */
  public static int earnings_landing_compose_view = 2131362824;

  public static int is_promotionsCard_icon = 2131363679;

  public static int is_promotionsCard_icon_container = 2131363680;

  public static int is_promotionsCard_message = 2131363681;

  public static int is_promotionsCard_title = 2131363682;

  public static int is_referCard_icon = 2131363692;

  public static int is_referCard_message = 2131363693;

  public static int is_referCard_title = 2131363694;
}
