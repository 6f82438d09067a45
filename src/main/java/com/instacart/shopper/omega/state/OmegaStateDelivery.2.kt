package com.instacart.shopper.omega.state

import com.instacart.shopper.omega.OmegaCheckException
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.OmegaTarget

/**
 * Throws OmegaCheckException when meta is null or is not a MetaDelivery.
 */
@Throws(OmegaCheckException::class)
fun OmegaTarget.metaDelivery(): OmegaStateDelivery.MetaDelivery {
    return meta as? OmegaStateDelivery.MetaDelivery
        ?: throw OmegaCheckException("meta is not a MetaDelivery")
}

/**
 * Throws OmegaCheckException unless this state is an OmegaStateDelivery, before checkMeta() is
 * called.
 */
@Throws(OmegaCheckException::class)
fun OmegaState<*>.metaDelivery(): OmegaStateDelivery.MetaDelivery {
    if (this !is OmegaStateDelivery) {
        throw OmegaCheckException("State is not a OmegaStateDelivery")
    }
    return checkMeta()
}
