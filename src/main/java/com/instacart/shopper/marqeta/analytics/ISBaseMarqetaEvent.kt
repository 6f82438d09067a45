/*
 * Base for analytics events, carrying the product flow and event name for each event.
 */
package com.instacart.shopper.marqeta.analytics

abstract class ISBaseMarqetaEvent(
    val productFlow: String,
    val name: String
) {

}
