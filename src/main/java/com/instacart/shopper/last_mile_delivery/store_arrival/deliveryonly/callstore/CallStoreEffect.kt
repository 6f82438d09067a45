/*
 * Sealed base type for the call-store screen's one-off MVI effects; it declares no subtypes.
 */
package com.instacart.shopper.last_mile_delivery.store_arrival.deliveryonly.callstore

import com.instacart.shopper.mvi.MviEffect

sealed class CallStoreEffect : MviEffect()
