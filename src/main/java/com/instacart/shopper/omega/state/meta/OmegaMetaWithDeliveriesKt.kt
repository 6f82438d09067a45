@file:JvmName("OmegaMetaWithDeliveriesKt")

package com.instacart.shopper.omega.state.meta

import com.instacart.shopper.omega.OmegaCheckException
import com.instacart.shopper.omega.OmegaState

/**
 * Throws OmegaCheckException when the state's meta does not implement this interface.
 */
fun OmegaState<*>.metaWithDeliveries(): OmegaMetaWithDeliveries {
    return meta as? OmegaMetaWithDeliveries
        ?: throw OmegaCheckException("meta doesn't have deliveries")
}
