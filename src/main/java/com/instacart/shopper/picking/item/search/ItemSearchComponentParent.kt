/*
 * Lets an implementing component hand out the factory that builds ItemSearchComponent.
 */
package com.instacart.shopper.picking.item.search

interface ItemSearchComponentParent {
  fun itemSearchV2Component(): ItemSearchComponent.Factory
}
