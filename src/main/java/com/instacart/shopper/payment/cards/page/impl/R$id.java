package com.instacart.shopper.payment.cards.page.impl;

public final class R$id {
  /**
   * loader and page_content equal the card page ids, so the number alone cannot tell the two
   * pages' views apart.
   */
  public static int loader = 2131363945;

  public static int page_content = 2131364281;

  public static int payment_cards_page_topBar = 2131364320;

  private R$id() {}
}
