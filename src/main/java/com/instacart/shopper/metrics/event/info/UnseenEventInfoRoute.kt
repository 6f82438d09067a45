/*
 * Builds a navigation route that carries the unseen event info models in its bundle as a
 * parcelable list.
 */
package com.instacart.shopper.metrics.event.info

import android.os.Bundle
import com.instacart.shopper.navigation.Route

data class UnseenEventInfoRoute(
    val unseenEventInfo: List<EventInfoServiceModel>
) : Route(
    path = "unseen_event_info",
    bundle = Bundle().apply {
        putParcelableArrayList("event_info_service_models", ArrayList(unseenEventInfo))
    }
)
