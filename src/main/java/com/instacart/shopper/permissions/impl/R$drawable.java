package com.instacart.shopper.permissions.impl;

/**
 * Ids of the drawable resources for the location and notification permission icons.
 */
public final class R$drawable {
  public static int ic_location_permission = 2131231982;

  public static int ic_notif_permission = 2131232002;

  private R$drawable() {
  }
}
