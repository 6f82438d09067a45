/*
 * Lets a host expose the factory for the item scan dependency component.
 */
package com.instacart.shopper.picking.item.scan

import com.instacart.telvaren.v2.DaggerISAppComponent

interface ItemScanComponentParent {
  fun itemScanComponent(): DaggerISAppComponent.ItemScanComponent_aa11f5d2Factory
}
