package com.instacart.shopper.ids.shopper.impl;

public final class R$layout {
  public static int activity_date_input = 2131558457;

  public static int test_fulfillment_item_view = 2131559293;

  /**
   * The private constructor keeps other classes from instantiating this id holder.
   */
  private R$layout() {}
}
