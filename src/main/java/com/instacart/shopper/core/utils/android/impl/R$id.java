package com.instacart.shopper.core.utils.android.impl;

/**
 * Fields are not final, so they cannot serve as switch case labels.
 */
public final class R$id {
  public static int module_last_element_spacer = 2131364063;

  public static int module_retry = 2131364064;

  public static int module_status = 2131364065;

  public static int overlay_detection = 2131364276;

  private R$id() {
  }
}
