/*
 * Inputs to the subsidy status screen: a load, a close click, and two clicks that each carry a URL
 * that may be null.
 */
package com.instacart.shopper.health_care_subsidy.status

sealed class HealthCareSubsidyStatusEvent {
    object ScreenLoadEvent : HealthCareSubsidyStatusEvent()
    object CloseClickEvent : HealthCareSubsidyStatusEvent()
    data class CTAClickedEvent(val url: String?) : HealthCareSubsidyStatusEvent()
    data class HelpClickEvent(val url: String?) : HealthCareSubsidyStatusEvent()
}
