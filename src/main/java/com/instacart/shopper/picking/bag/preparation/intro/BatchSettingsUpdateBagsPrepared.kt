/*
 * Adds one delivery id to deliveriesWithPreparedBags and returns a new settings object through
 * copy(), leaving the input unchanged.
 */
package com.instacart.shopper.picking.bag.preparation.intro

import com.instacart.shopper.data.batch.BatchClientSettings

data class BatchSettingsUpdateBagsPrepared(val deliveryId: Long) :
  Function1<BatchClientSettings, BatchClientSettings> {
  override fun invoke(settings: BatchClientSettings): BatchClientSettings {
    return settings.copy(deliveriesWithPreparedBags = settings.deliveriesWithPreparedBags + deliveryId)
  }
}
