/*
 * Events the customer feedback stats screen sends: a load request, back and help clicks, and a
 * deeplink click carrying its target string.
 */
package com.instacart.shopper.metrics.customer_feedback_stats

import com.instacart.shopper.mvi.MviEvent

sealed class CustomerFeedbackStatsEvent : MviEvent() {
    class LoadEvent : CustomerFeedbackStatsEvent()
    class HelpClickEvent : CustomerFeedbackStatsEvent() {
        /**
         * Any two HelpClickEvent instances compare equal, though each is a distinct object.
         */
        override fun equals(other: Any?): Boolean = this === other || other is HelpClickEvent

        // Hashing is not supported for this event.
        override fun hashCode(): Int = throw NullPointerException()

        override fun toString(): String = "HelpClickEvent(screen=null, properties=null)"
    }
    class BackClickEvent : CustomerFeedbackStatsEvent()
    data class DeeplinkClickEvent(val deeplink: String) : CustomerFeedbackStatsEvent()
}
