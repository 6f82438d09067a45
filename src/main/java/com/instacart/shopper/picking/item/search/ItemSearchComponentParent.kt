package com.instacart.shopper.picking.item.search

import com.instacart.shopper.last_mile_delivery.LastMileDeliveryRepoApiImpl

interface ItemSearchComponentParent {
  /**
   * Callers must handle a null result.
   */
  fun itemSearchV2Component(): LastMileDeliveryRepoApiImpl?
}
