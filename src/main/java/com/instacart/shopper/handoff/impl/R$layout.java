package com.instacart.shopper.handoff.impl;

/**
 * Same non-final rule as the other resource classes: values are read at runtime and never inlined
 * into callers.
 */
public final class R$layout {
  public static int activity_customer_handoff = 2131558453;

  public static int activity_items_refund = 2131558499;

  public static int is_fragment_dialog_handoff_instructions = 2131558940;

  public static int is_image_viewpager_page = 2131558945;

  public static int item_runnerhandoff = 2131559005;

  public static int view_image_viewpager = 2131559318;

  private R$layout() {
  }
}
