package com.instacart.shopper.communication.impl;

/**
 * Dimension resource IDs for communication. The fields are static and not final, so each value is
 * read at run time.
 */
public final class R$dimen {
  public static int is_avatar_small = 2131165693;

  public static int is_corner_radius = 2131165725;

  public static int is_minfinger_touchtarget = 2131165750;

  public static int is_text_xlarge = 2131165813;

  private R$dimen() {
  }
}
