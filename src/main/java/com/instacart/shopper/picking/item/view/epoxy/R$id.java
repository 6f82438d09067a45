package com.instacart.shopper.picking.item.view.epoxy;

/**
 * Child ids that ItemCardEpoxyBinding.bind looks up under its root.
 */
public final class R$id {
  public static int item = 2131363797;

  public static int item_status = 2131363824;

  private R$id() {
  }
}
