package com.instacart.shopper.training.impl;

/**
 * Menu resource ID for the training screens' quick help action.
 */
public final class R$menu {
  private R$menu() {
  }

  public static int quick_help = 2131689488;
}
