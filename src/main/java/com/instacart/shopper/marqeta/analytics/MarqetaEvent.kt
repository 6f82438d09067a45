/*
 * Closed set of marqeta analytics events; each subclass only forwards its product flow and event
 * name to the base, so subclasses differ by type alone.
 */
package com.instacart.shopper.marqeta.analytics

sealed class MarqetaEvent(productFlow: String, name: String):
    ISBaseMarqetaEvent(productFlow, name) {
    class CardEntryDisplayed(productFlow: String, eventName: String): MarqetaEvent(productFlow, eventName)
    class SecurityCodeEntry(productFlow: String, eventName: String): MarqetaEvent(productFlow, eventName)
    class CardSuccessDisplayed(productFlow: String, eventName: String): MarqetaEvent(productFlow, eventName)
}
