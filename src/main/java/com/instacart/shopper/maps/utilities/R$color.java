package com.instacart.shopper.maps.utilities;

/**
 * Three color IDs, consecutive from 0x7f06016e and ordered by name.
 */
public final class R$color {
  public static int ic__map_logo_transformation_shadow_end = 0x7f06016e;

  public static int ic__map_logo_transformation_shadow_start = 0x7f06016f;

  public static int ic__map_logo_transformation_stroke = 0x7f060170;

  private R$color() {
  }
}
