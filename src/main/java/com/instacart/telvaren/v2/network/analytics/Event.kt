/*
 * A closed set of three analytics event variants, each carrying its own payload, so a when over
 * Event can be exhaustive without an else branch.
 */
package com.instacart.telvaren.v2.network.analytics

import android.os.Bundle
import com.instacart.shopper.analytics.structured.StructuredEvent
import com.instacart.shopper.api.analytics.ISAnalyticsDataBuilderIFace

sealed class Event {

  data class RiseEvent(val structuredEvent: StructuredEvent) : Event()

  data class SnowplowEvent(val action: String, val builder: ISAnalyticsDataBuilderIFace) : Event()

  data class FirebaseEvent(val eventName: String, val bundle: Bundle?) : Event()
}
