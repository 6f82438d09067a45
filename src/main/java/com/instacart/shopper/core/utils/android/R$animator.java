package com.instacart.shopper.core.utils.android;

/**
 * Property animator ID. Load it with AnimatorInflater, not AnimationUtils.
 */
public final class R$animator {
  private R$animator() {
  }

  public static int toolbar_elevation_animator = 0x7f020035;
}
