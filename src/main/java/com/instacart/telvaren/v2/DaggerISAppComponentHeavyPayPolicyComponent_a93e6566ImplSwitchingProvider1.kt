package com.instacart.telvaren.v2

import com.instacart.shopper.heavy.pay.policy.GetHeavyPayPolicyTransformer
import com.instacart.shopper.heavy.pay.policy.HeavyPayPolicyEvent
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import instacart.fulfillment.public_apis.heavy_pay.v1.GetHeavyPayPolicyResponse

/**
 * Has no state of its own. Each create call returns a new transformer, with a fresh
 * IdsTransformerImpl, for the given response and callback.
 */
class DaggerISAppComponentHeavyPayPolicyComponent_a93e6566ImplSwitchingProvider1 : GetHeavyPayPolicyTransformer.Factory {
  override
      fun create(response: GetHeavyPayPolicyResponse, callback: (HeavyPayPolicyEvent) -> Unit):
      GetHeavyPayPolicyTransformer = GetHeavyPayPolicyTransformer(response, callback,
      IdsTransformerImpl())
}
