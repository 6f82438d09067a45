package com.instacart.shopper.picking.flows.navigation.core.impl;

/**
 * Drawable IDs; the orientation entries are distinct fields, not an indexable array.
 */
public final class R$drawable {
  public static int boh_prompt_illustration = 2131230941;

  public static int unfound_flow_orientation_0 = 2131232887;

  public static int unfound_flow_orientation_1 = 2131232888;

  public static int unfound_flow_orientation_2 = 2131232889;

  public static int unfound_flow_orientation_3 = 2131232890;

  private R$drawable() {
  }
}
