package com.instacart.shopper.metrics.common.screen.impl;

/**
 * Pages 1 to 3 each have a button, description and title entry, matching the three page drawables.
 * These static fields are not final, and the private constructor blocks instances.
 */
public final class R$string {
  public static int orientation_shopping_quality_page_1_button = 0x7f130ce6;

  public static int orientation_shopping_quality_page_1_description = 0x7f130ce7;

  public static int orientation_shopping_quality_page_1_title = 0x7f130ce8;

  public static int orientation_shopping_quality_page_2_button = 0x7f130ce9;

  public static int orientation_shopping_quality_page_2_description = 0x7f130cea;

  public static int orientation_shopping_quality_page_2_title = 0x7f130ceb;

  public static int orientation_shopping_quality_page_3_button = 0x7f130cec;

  public static int orientation_shopping_quality_page_3_description = 0x7f130ced;

  public static int orientation_shopping_quality_page_3_title = 0x7f130cee;

  private R$string() {
  }
}
