package com.instacart.shopper.picking.view;

/**
 * Attribute IDs. These two values also fill R$styleable.ISCircularImageView, in this order.
 */
public final class R$attr {
  public static int border_color = 2130968717;

  public static int border_width = 2130968718;

  private R$attr() {
  }
}
