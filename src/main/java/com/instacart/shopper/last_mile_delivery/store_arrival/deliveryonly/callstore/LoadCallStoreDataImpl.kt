package com.instacart.shopper.last_mile_delivery.store_arrival.deliveryonly.callstore

import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner

/**
 * Exposes both constructor arguments as public read-only properties for callers to use.
 */
class LoadCallStoreDataImpl(
    val omega: OmegaStateTransitioner,
    val transformer: CallStoreDataTransformer
)
