package com.instacart.shopper.communication.impl;

/**
 * Style resource ID. Not final, so the value is not inlined into callers.
 */
public final class R$style {
  public static int ISBtnImg = 2132017684;

  private R$style() {
  }
}
