package com.instacart.shopper.picking.pick.to.light;

/**
 * Drawable ids for the pick-to-light icon and illustration.
 */
public final class R$drawable {
  public static int ic_pick_to_light = 2131232025;

  public static int pick_to_light_illustration = 2131232459;

  private R$drawable() {
  }
}
