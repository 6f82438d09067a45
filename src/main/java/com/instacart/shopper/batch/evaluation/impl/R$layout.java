package com.instacart.shopper.batch.evaluation.impl;

public final class R$layout {
  /**
   * These are layout resource IDs for an inflater, separate from the view IDs in R$id.
   */
  public static int batch_list_map_fragment=0x7f0d00b9;

  public static int batch_list_sheet_content_with_pull_to_refresh=0x7f0d00ba;

  public static int batch_reentry_fragment=0x7f0d00bb;

  public static int map_marker_tooltip=0x7f0d0289;

  public static int selfie_checks=0x7f0d032d;

  public static int standalone_batch_acceptance_activity=0x7f0d0345;

  public static int weather_animation_lottieview=0x7f0d03e8;

  private R$layout() {
  }
}
