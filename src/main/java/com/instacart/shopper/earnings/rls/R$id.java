package com.instacart.shopper.earnings.rls;

/**
 * View ids for earnings rows and headers; not final, so not usable as case labels.
 */
public final class R$id {
  private R$id() {
  }

  public static int earnings_header_footer = 2131362823;

  /**
   * Value 2131362825 is the view id; the same-named color is 2131099988, so pick the class
   * deliberately.
   */
  public static int earnings_receipt_row_background = 2131362825;

  public static int earnings_receipt_row_info_icon = 2131362826;

  public static int earnings_receipt_row_original_value = 2131362827;

  public static int earnings_receipt_row_text = 2131362828;

  public static int earnings_receipt_row_value = 2131362829;

  public static int is_earnings_headerTotals_batchType = 2131363531;

  public static int is_earnings_rowItem_container = 2131363533;

  public static int is_headerTotals_peakLevel = 2131363563;

  public static int is_headerTotals_title = 2131363564;

  public static int is_headerTotals_total = 2131363565;

  public static int rhs_barrier = 2131364512;
}
