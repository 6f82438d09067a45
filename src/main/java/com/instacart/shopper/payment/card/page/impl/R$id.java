package com.instacart.shopper.payment.card.page.impl;

public final class R$id {
  /**
   * loader and page_content hold the same values as in the cards page R$id.
   */
  public static int loader = 2131363945;

  public static int page_content = 2131364281;

  public static int payment_card_page_topBar = 2131364318;

  private R$id() {}
}
