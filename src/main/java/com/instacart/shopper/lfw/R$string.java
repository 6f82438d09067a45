package com.instacart.shopper.lfw;

public final class R$string {
  public static int lfw_go_offline = 2131954308;

  public static int lfw_locations_disabled = 2131954309;

  public static int lfw_network_error = 2131954311;

  public static int lfw_notifications_disabled = 2131954312;

  private R$string() {
  }
}
