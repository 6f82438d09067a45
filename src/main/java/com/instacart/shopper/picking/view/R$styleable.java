package com.instacart.shopper.picking.view;

public final class R$styleable {
  /**
   * The index constants below point into this array: 0 is border_color and 1 is border_width.
   */
  public static int[] ISCircularImageView = new int[] {
    2130968717, 2130968718
  };

  public static int ISCircularImageView_border_color = 0;

  public static int ISCircularImageView_border_width = 1;

  private R$styleable() {
  }
}
