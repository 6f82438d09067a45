package com.instacart.shopper.checkout.impl;

/**
 * These view ids match the nextBtn, recycler and topNavBar fields of
 * ActivityCheckoutBaggingBinding.
 */
public final class R$id {
  public static int next_btn = 2131364149;

  public static int recycler = 2131364452;

  public static int top_nav_bar = 2131365127;

  private R$id() {
  }
}
