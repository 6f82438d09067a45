/*
 * Screen state holding one content state, replaced whole on each result.
 */
package com.instacart.shopper.schedule.availability.read

data class ReadAvailabilityState(
    val contentState: ContentState
)
