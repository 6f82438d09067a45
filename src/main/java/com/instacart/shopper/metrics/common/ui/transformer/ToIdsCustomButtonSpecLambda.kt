/*
 * Click handler for redeem-now buttons. It first sends the action's tracking event when present,
 * then always reports a RedeemNow custom action built from the stored id, tierId and tierText.
 */
package com.instacart.shopper.metrics.common.ui.transformer

import com.instacart.shopper.analytics.AnalyticsEvent
import instacart.fulfillment.public_apis.shopper_metrics.shared.v1.RedeemNowButton

internal class ToIdsCustomButtonSpecLambda(
  private val action: RedeemNowButton.RedeemNowAction,
  private val impl: MetricsUiTransformerImpl,
  private val id: String,
  private val tierId: String,
  private val tierText: String,
) : () -> Unit {
  override fun invoke() {
    action.tracking_event?.apply {
      impl.callbacks.onTrack(
        AnalyticsEvent(
          event = name,
          properties = properties
        )
      )
    }
    // tierId is passed as rewardId and tierText as tier.
    impl.callbacks.onCustomButtonAction(
      MetricsUiTransformer.CustomButtonActionType.RedeemNow(
        id = id,
        rewardId = tierId,
        tier = tierText
      )
    )
  }
}
