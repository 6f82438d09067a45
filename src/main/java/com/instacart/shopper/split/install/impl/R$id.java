package com.instacart.shopper.split.install.impl;

/**
 * View ids for the button and row in the install progress view.
 */
public final class R$id {
  public static int button = 0x7f0a018d;

  public static int row = 0x7f0a0aab;

  private R$id() {
  }
}
