/*
 * Runs a content action when tapped. At most one of deeplink, info_sheet or show_orientation is
 * handled, checked in that order. The tracking event, if any, is then sent whether or not a
 * navigation branch ran.
 */
package com.instacart.shopper.metrics.common.ui.transformer

import com.instacart.shopper.analytics.AnalyticsEvent
import instacart.fulfillment.public_apis.shopper_metrics.shared.v1.Action

internal class ToActionLambda(
  private val action: Action,
  private val impl: MetricsUiTransformerImpl,
) : () -> Unit {
  override fun invoke() {
    when {
      action.deeplink != null -> impl.callbacks.onDeeplink(action.deeplink!!)
      action.info_sheet != null ->
        impl.callbacks.onShowInfoSheet(impl.transform(action.info_sheet!!))
      action.show_orientation != null -> {
        val showOrientation = action.show_orientation!!
        // The orientation id is always passed; the orientation data is null unless a full_screen
        // variant is present.
        impl.callbacks.onShowFullScreenOrientation(
          showOrientation.id,
          showOrientation.orientation?.full_screen?.let(MetricsUiTransformerImpl.Companion::transform)
        )
      }
    }

    action.tracking_event?.apply {
      impl.callbacks.onTrack(
        AnalyticsEvent(
          event = name,
          properties = properties
        )
      )
    }
  }
}
