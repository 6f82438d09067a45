package com.instacart.shopper.picking.bagscan.force_mark_bags

import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.delivery.ISOrderDelivery
import io.reactivex.rxjava3.functions.Function

/**
 * Picks the delivery of this screen out of the batch; throws if the batch has none with that id.
 * */
internal class FindDeliveryById(private val vm: ForceMarkBagsVM) : Function<ISBatch, ISOrderDelivery> {
   override fun apply(t: ISBatch): ISOrderDelivery {
      // first throws NoSuchElementException when no delivery matches, so callers never receive a
      // null delivery.
      return t.orderDeliveries.first { it.id == vm.deliveryId }
   }
}
