/*
 * Bundles a policy response with the event sink and the IDS transformer that GetHeavyPayPolicyImpl
 * uses to build rich text.
 */
package com.instacart.shopper.heavy.pay.policy

import com.instacart.shopper.ids.proto.IdsTransformerImpl
import instacart.fulfillment.public_apis.heavy_pay.v1.GetHeavyPayPolicyResponse

class GetHeavyPayPolicyTransformer(
  val response: GetHeavyPayPolicyResponse,
  val events: (HeavyPayPolicyEvent) -> Unit,
  val idsTransformer: IdsTransformerImpl,
) {

  interface Factory {
    /**
     * Callers pass only the response and the sink, so the implementation supplies idsTransformer.
     */
    fun create(
      response: GetHeavyPayPolicyResponse,
      events: (HeavyPayPolicyEvent) -> Unit
    ): GetHeavyPayPolicyTransformer
  }
}
