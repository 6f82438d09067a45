/*
 * Holds the event consumer, the delivery id injected under the name order_delivery_id, the staging
 * navigator and the id transformer. The click callbacks reach all of these through their impl
 * reference.
 */
package com.instacart.shopper.staging.add.bag.locations

import com.instacart.shopper.bag.staging.core.BagStagingNavigatorImpl
import com.instacart.shopper.ids.proto.IdsTransformerImpl

import javax.inject.Named

class StagingAddBagLocationsStateTransformerImpl(
    val eventConsumer: (StagingAddBagLocationsEvent) -> Unit,
    @Named("order_delivery_id") val deliveryId: Long,
    val bagStagingNavigator: BagStagingNavigatorImpl,
    val idsTransformer: IdsTransformerImpl,
) : StagingAddBagLocationsStateTransformer {
}
