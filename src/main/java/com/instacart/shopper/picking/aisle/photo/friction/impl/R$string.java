package com.instacart.shopper.picking.aisle.photo.friction.impl;

/**
 * String IDs for the aisle-photo friction screen. These are not final constants.
 */
public final class R$string {
  public static int aisle_photo_friction_description = 0x7f1300b3;

  public static int aisle_photo_friction_title = 0x7f1300b4;

  public static int take_photo = 0x7f131219;

  private R$string() {
  }
}
