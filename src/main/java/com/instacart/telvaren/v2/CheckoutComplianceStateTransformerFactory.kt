package com.instacart.telvaren.v2

import com.instacart.shopper.checkout.compliance.instructions.CheckoutComplianceInstructionsStateTransformer
import com.instacart.shopper.checkout.compliance.instructions.StateTransformerImpl
import com.instacart.shopper.ids.proto.IdsTransformerImpl

/**
 * Holds no state. Each create call wraps the callback in a new StateTransformerImpl with its own
 * IdsTransformerImpl.
 */
class CheckoutComplianceStateTransformerFactory : CheckoutComplianceInstructionsStateTransformer.Factory {
  override fun create(action: (Any?) -> Unit) =
    StateTransformerImpl(IdsTransformerImpl(), action)
}
