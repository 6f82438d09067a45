/*
 * Sealed MviEvent types for a load, back and help clicks, and a link click carrying its link, an
 * optional date and extra properties.
 */
package com.instacart.shopper.metrics.summary

import com.instacart.shopper.mvi.MviEvent

sealed class HistoricalSummariesEvent : MviEvent() {

    class LoadEvent : HistoricalSummariesEvent()

    class BackClickEvent : HistoricalSummariesEvent()

    class HelpClickEvent : HistoricalSummariesEvent() {

        /**
         * Always an empty map; this event carries no extra properties.
         */
        val properties = emptyMap<String, Any?>()
    }

    data class LinkClickEvent(
        val link: String,
        val date: String?,
        val properties: Map<String, Any?> = emptyMap()
    ) : HistoricalSummariesEvent()
}
