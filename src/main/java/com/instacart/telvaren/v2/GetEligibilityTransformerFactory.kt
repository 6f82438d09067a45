package com.instacart.telvaren.v2

import com.instacart.shopper.heavy.pay.eligibility.models.HeavyPayEligibilityEvent
import com.instacart.shopper.heavy.pay.eligibility.usecases.GetEligibilityTransformer
import com.instacart.shopper.ids.proto.IdsTransformerImpl

import instacart.fulfillment.public_apis.heavy_pay.v1.GetTrustworthyHeavyPayResponse

import kotlin.Unit

class GetEligibilityTransformerFactory : GetEligibilityTransformer.Factory {
  /**
   * Each create() passes response and onEvent through unchanged and gives the new transformer a
   * fresh IdsTransformerImpl.
   */
  override fun create(response: GetTrustworthyHeavyPayResponse,
      onEvent: (HeavyPayEligibilityEvent) -> Unit): GetEligibilityTransformer =
      GetEligibilityTransformer(response, onEvent, IdsTransformerImpl())
}
