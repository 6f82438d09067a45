package com.instacart.shopper.earnings.rls;

/**
 * Layout ids for earnings header, footer and row items; never instantiated.
 */
public final class R$layout {
  private R$layout() {
  }

  public static int earnings_header_footer_row = 2131558780;

  public static int item_earnings_header = 2131558983;

  public static int item_earnings_receipt_row = 2131558985;

  public static int item_earnings_row_item = 2131558987;
}
