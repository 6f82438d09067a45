package com.instacart.shopper.vehicle.capture.impl;

/**
 * just_vehicle_tile and loading share names with R$id fields but hold layout IDs, a different
 * resource type.
 */
public final class R$layout {
  public static int activity_vehicle_capture = 2131558558;

  public static int just_vehicle_tile = 2131559010;

  public static int loading = 2131559042;

  public static int row = 2131559189;

  public static int vehicle_tile = 2131559307;

  private R$layout() {
  }
}
