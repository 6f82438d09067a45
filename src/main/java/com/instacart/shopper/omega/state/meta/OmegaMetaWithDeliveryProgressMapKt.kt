/*
 * Extension that returns an OmegaState's meta as OmegaMetaWithDeliveryProgressMap. It throws
 * OmegaCheckException when the meta does not implement that interface, so callers never receive
 * null.
 */
@file:JvmName("OmegaMetaWithDeliveryProgressMapKt")

package com.instacart.shopper.omega.state.meta

import com.instacart.shopper.omega.OmegaCheckException
import com.instacart.shopper.omega.OmegaState

fun OmegaState<*>.metaWithDeliveryProgressMap(): OmegaMetaWithDeliveryProgressMap {
    return meta as? OmegaMetaWithDeliveryProgressMap
        ?: throw OmegaCheckException("meta doesn't have delivery progress map")
}
