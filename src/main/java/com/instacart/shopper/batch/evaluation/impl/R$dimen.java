package com.instacart.shopper.batch.evaluation.impl;

public final class R$dimen {
  /**
   * These are dimension resource IDs, not pixel sizes, so resolve them through Resources before
   * use.
   */
  public static int batch_list_height=0x7f07005a;

  public static int batch_list_sheet_peek_height=0x7f07005b;

  public static int ds_space_2pt=0x7f070189;

  public static int go_online_button_margin_blim=0x7f0701b7;

  public static int store_marker_size=0x7f0705bf;

  private R$dimen() {
  }
}
