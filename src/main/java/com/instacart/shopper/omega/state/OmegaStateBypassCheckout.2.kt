package com.instacart.shopper.omega.state

import com.instacart.shopper.omega.OmegaCheckException
import com.instacart.shopper.omega.OmegaState

/**
 * Throws OmegaCheckException for any other state type. After the check, the smart cast allows
 * checkMeta to be called on this.
 */
@Throws(OmegaCheckException::class)
fun OmegaState<*>.metaBypassCheckout(): OmegaStateBypassCheckout.MetaBypassCheckout {
  if (this !is OmegaStateBypassCheckout) {
    throw OmegaCheckException("State is not a OmegaStateBypassCheckout")
  }
  return checkMeta()
}
