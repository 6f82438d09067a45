package com.instacart.shopper.vehicle.capture.impl;

/**
 * View IDs for this module; mutable statics, so a use reads the value at runtime and cannot be a
 * case label.
 */
public final class R$id {
  public static int epoxy_recycler = 2131362872;

  public static int footer_buttons = 2131362998;

  public static int just_vehicle_tile = 2131363842;

  public static int loading = 2131363946;

  public static int row_view = 2131364537;

  public static int title = 2131365069;

  public static int top_nav_bar = 2131365127;

  public static int vehicle_image = 2131365259;

  private R$id() {
  }
}
