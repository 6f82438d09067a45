/*
 * Closed set of MVI results, each carrying one change's payload, such as loaded data, polled
 * tracking cards or a section toggle; because the class is sealed, a when over it can be
 * exhaustive.
 */
package com.instacart.shopper.checkout.barcode

import com.instacart.telvaren.v2.model.ISTrackingCard
import com.instacart.shopper.mvi.MviResult

sealed class Result : MviResult() {
  data class ScreenLoad(
    val data: BarcodeComplianceData,
  ) : Result()

  data class CheckoutFriction(
    val supportOnly: Boolean,
  ) : Result()

  data class EffectOnly(
    val effect: Effect.Finish,
  ) : Result()

  data class PollForCards(val cards: ArrayList<ISTrackingCard>) : Result()
  data class Finish(
    val openSupportOnFinish: Boolean,
  ) : Result()

  data class ToggleSection(
    val type: SectionExpansionType,
  ) : Result()
}
