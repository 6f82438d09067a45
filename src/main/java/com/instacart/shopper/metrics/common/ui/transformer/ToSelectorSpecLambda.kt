/*
 * Handles a pill tap by reporting the group key and pill key to onPillSelected. It then sends the
 * pill's on_selected tracking event when one is set, so selection is always reported before
 * tracking.
 */
package com.instacart.shopper.metrics.common.ui.transformer

import com.instacart.shopper.analytics.AnalyticsEvent
import instacart.fulfillment.public_apis.shared.design.v1.IDSPill

internal class ToSelectorSpecLambda(
  private val selectorsKey: String,
  private val pillKey: String,
  private val pill: IDSPill,
  private val impl: MetricsUiTransformerImpl
) : () -> Unit {
  override fun invoke() {
    impl.callbacks.onPillSelected(
      selectorsKey,
      pillKey
    )
    pill.on_selected_tracking_event?.apply {
      impl.callbacks.onTrack(
        AnalyticsEvent(
          event = name,
          properties = properties
        )
      )
    }
  }
}
