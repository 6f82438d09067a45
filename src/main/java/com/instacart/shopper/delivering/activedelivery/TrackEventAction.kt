package com.instacart.shopper.delivering.activedelivery

import com.instacart.shopper.api.analytics.ISAnalyticsDataBuilderIFace

/**
 * A single stateless object serves as the builder callback for every caller.
 */
internal object TrackEventAction : Function1<ISAnalyticsDataBuilderIFace, Unit> {
  override fun invoke(builder: ISAnalyticsDataBuilderIFace) {
    // No additional properties are added to the event.
  }
}
