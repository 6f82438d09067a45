package com.instacart.shopper.picking.item.scan

/**
 * Supplies the factory used to build an ItemScanComponent.
 */
interface ItemScanComponentParent {
  fun itemScanComponent(): ItemScanComponent.Factory
}
