package com.instacart.shopper.network.connectivity.banner;

/**
 * Drawable IDs for connectivity states. They are non-final ints, so they cannot be switch labels.
 */
public final class R$drawable {
  public static int network_connected = 2131232373;

  public static int network_education_illustration = 2131232374;

  public static int network_not_connected = 2131232375;

  private R$drawable() {
  }
}
