package com.instacart.shopper.communication;

/**
 * Dimension resource IDs. The numeric suffix in each name is part of the name only.
 */
public final class R$dimen {
  public static int ds_space_12pt = 2131165571;

  public static int ds_space_20pt = 2131165574;

  public static int ds_space_8pt = 2131165586;

  private R$dimen() {
  }
}
