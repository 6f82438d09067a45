/*
 * Returns the delivery-list meta of any state, throwing OmegaCheckException when the state is not
 * an OmegaStateDeliveryList; otherwise the result comes from its checkMeta.
 */
@file:JvmName("OmegaStateDeliveryListKt")

package com.instacart.shopper.omega.state

import com.instacart.shopper.omega.OmegaCheckException
import com.instacart.shopper.omega.OmegaState

@Throws(OmegaCheckException::class)
fun OmegaState<*>.metaDeliveryList(): OmegaStateDeliveryList.MetaDeliveryList {
    if (this !is OmegaStateDeliveryList) {
        throw OmegaCheckException("State is not a OmegaStateDeliveryList")
    }
    return checkMeta()
}
