package com.instacart.shopper.picking.digital.scales.shopping.list.orientation.impl;

/**
 * Resource IDs can change between builds, so never persist these numbers.
 */
public final class R$drawable {
  public static int digital_scales_education_header_image = 2131231454;

  public static int digital_scales_education_icon_confirmation = 2131231456;

  public static int education_header_image = 2131231755;

  private R$drawable() {
  }
}
