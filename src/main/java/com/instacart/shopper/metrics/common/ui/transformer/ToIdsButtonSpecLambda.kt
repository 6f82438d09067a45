/*
 * Click handler for IDS buttons. A non-null action URI is forwarded as a deeplink, then the button
 * action's tracking event, if any, is sent; each step is skipped independently when its input is
 * absent.
 */
package com.instacart.shopper.metrics.common.ui.transformer

import com.instacart.shopper.analytics.AnalyticsEvent
import instacart.fulfillment.public_apis.shared.design.v1.IDSButton

internal class ToIdsButtonSpecLambda(
  private val impl: MetricsUiTransformerImpl,
  private val button: IDSButton,
) : (String?) -> Unit {
  override fun invoke(actionUri: String?) {
    actionUri?.let { impl.callbacks.onDeeplink(it) }
    button.action?.tracking_event?.apply {
      impl.callbacks.onTrack(
        AnalyticsEvent(
          event = name,
          properties = properties
        )
      )
    }
  }
}
