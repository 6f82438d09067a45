package com.instacart.shopper.batch.acceptance.sheet.impl;

public final class R$layout {
  /**
   * These share names with view IDs in R$id but hold different values.
   */
  public static int batch_acceptance_sheet=0x7f0d00b7;

  public static int batch_acceptance_sheet_view=0x7f0d00b8;

  private R$layout() {
  }
}
