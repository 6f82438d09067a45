package com.instacart.shopper.picking.view;

/**
 * Thumbnail size dimension IDs. Resolve them with getDimension or getDimensionPixelSize to get
 * pixel values.
 */
public final class R$dimen {
  public static int list_batch_pick_row_thumbnail_size = 2131165844;

  public static int list_batch_pick_row_thumbnail_size_large = 2131165845;

  public static int list_batch_pick_row_thumbnail_size_small = 2131165846;

  private R$dimen() {
  }
}
