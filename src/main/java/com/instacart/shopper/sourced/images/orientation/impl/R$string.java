package com.instacart.shopper.sourced.images.orientation.impl;

/**
 * String ids for the orientation header and its three instructions; the class cannot be
 * instantiated.
 */
public final class R$string {
  public static int sourced_images_orientation_header = 0x7f131040;

  public static int sourced_images_orientation_instruction_1 = 0x7f131041;

  public static int sourced_images_orientation_instruction_2 = 0x7f131042;

  public static int sourced_images_orientation_instruction_3 = 0x7f131043;

  private R$string() {
  }
}
