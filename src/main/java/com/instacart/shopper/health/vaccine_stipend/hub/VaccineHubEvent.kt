/*
 * Events from the hub screen that the view model turns into results.
 */
package com.instacart.shopper.health.vaccine_stipend.hub

sealed class VaccineHubEvent {
    class LoadScreen : VaccineHubEvent()
    class ClickBack : VaccineHubEvent()
    data class ClickAction(val url: String) : VaccineHubEvent()

    /**
     * LoadScreen and ClickBack equal any instance of the same class, while ClickAction, as a data
     * class, generates its own url-based equals.
     */
    override fun equals(other: Any?): Boolean {
        return javaClass == other?.javaClass
    }

    override fun hashCode(): Int {
        return javaClass.name.hashCode()
    }
}
