package com.instacart.shopper.earnings.rls;

/**
 * String ids for the peak level header and a got it label.
 */
public final class R$string {
  private R$string() {
  }

  public static int is_earnings_headerPeakLevel = 2131953549;

  public static int is_text_gotIt = 2131954149;
}
