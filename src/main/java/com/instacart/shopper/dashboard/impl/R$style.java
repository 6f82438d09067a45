package com.instacart.shopper.dashboard.impl;

/**
 * Two style ids; the private constructor below keeps this class from being instantiated.
 */
public final class R$style {
  public static int ISBadgeTextView_Mini = 2132017661;

  public static int ISCardMessage_Icon = 2132017699;

  private R$style() {
  }
}
