/*
 * Results of the safety alert screen: no content with an optional title, loading, a stream error,
 * an effect to fire, or rendered content. RenderContent is a plain class that writes out its own
 * value equality.
 */
package com.instacart.shopper.safety.alert

import com.instacart.shopper.mvi.MviResult

sealed class SafetyAlertResult : MviResult() {

    data class NoContent(val title: String? = null) : SafetyAlertResult()

    class ContentLoading: SafetyAlertResult()

    data class StreamError(val throwable: Throwable): SafetyAlertResult()

    data class TriggerEffect(val effect: SafetyAlertEffect) : SafetyAlertResult()

    /**
     * Because equals, hashCode and toString are written by hand, a property added to this
     * constructor must be added to all three, or two instances that differ only in that property
     * will compare equal.
     */
    class RenderContent(
        val mapComponents: List<MapComponent>,
        val title: String,
        val actionText: String?,
        val sections: List<AlertSection>,
        val incidentTrackingId: String
    ) : SafetyAlertResult() {

        override fun equals(other: Any?): Boolean {
            // Same reference short-circuits to true before any property is compared.
            if (this === other) return true
            if (other !is RenderContent) return false
            return title == other.title &&
                mapComponents == other.mapComponents &&
                sections == other.sections &&
                actionText == other.actionText &&
                incidentTrackingId == other.incidentTrackingId
        }

        override fun hashCode(): Int {
            // Properties are folded in the order title, map components, sections, action text,
            // tracking id, with each step multiplying the running value by 31.
            var result = title.hashCode()
            result = result * 31 + mapComponents.hashCode()
            result = result * 31 + sections.hashCode()
            // A null actionText adds 0, so two instances with null action text and the same other
            // properties hash alike, matching equals.
            result = result * 31 + (actionText?.hashCode() ?: 0)
            result = result * 31 + incidentTrackingId.hashCode()
            return result
        }

        override fun toString(): String =
            "RenderContent(title=$title, mapComponents=$mapComponents, sections=$sections, " +
                "actionText=$actionText, incidentTrackingId=$incidentTrackingId)"
    }
}
