package com.instacart.shopper.picking.item.quantify.multiscan;

/**
 * View IDs used by the multiscan layouts. Their names carry no quantify_ prefix, so they can
 * collide by name with IDs elsewhere.
 */
public final class R$id {
  public static int addPackage = 2131361939;

  public static int footer = 2131362988;

  public static int general_msg = 2131363046;

  public static int quantity_found_label = 2131364430;

  public static int quantity_input = 2131364432;

  public static int recycler = 2131364452;

  public static int scanned_quantity = 2131364644;

  public static int scanned_weight = 2131364645;

  public static int scroll_container = 2131364665;

  public static int submit = 2131364921;

  public static int toolbar = 2131365108;

  public static int unit_price_input = 2131365229;

  public static int unit_price_label = 2131365230;

  public static int weight_group = 2131365374;

  public static int weight_input = 2131365376;

  public static int weight_label = 2131365377;

  private R$id() {
  }
}
