package com.instacart.shopper.last_mile_delivery.store_arrival.runner_driver.notify_store

import com.instacart.shopper.ids.proto.IdsTransformerImpl

/**
 * Holds only the ids transformer; it declares no conversion methods itself.
 */
class NotifyStoreModelTransformer(
  val idsTransformer: IdsTransformerImpl
)
