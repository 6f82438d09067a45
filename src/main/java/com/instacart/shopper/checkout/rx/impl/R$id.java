package com.instacart.shopper.checkout.rx.impl;

/**
 * Card and list view ids. Being non-final, they cannot serve as switch case labels.
 */
public final class R$id {
  public static int checkout_card_badge = 0x7f0a0250;

  public static int checkout_card_hint = 0x7f0a0251;

  public static int checkout_card_primary_btn = 0x7f0a0252;

  public static int checkout_card_secondary_btn = 0x7f0a0253;

  public static int checkout_card_title = 0x7f0a0254;

  public static int is_postShopping_cardContainer = 0x7f0a0755;

  public static int rx_checkout_rv = 0x7f0a0aca;

  public static int top_navigation_layout = 0x7f0a0d09;

  private R$id() {
  }
}
