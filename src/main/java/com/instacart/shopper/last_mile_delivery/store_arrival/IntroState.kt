/*
 * Screen state in which every field has a default, so IntroState() is idle, has no error and holds
 * no button or data.
 */
package com.instacart.shopper.last_mile_delivery.store_arrival

data class IntroState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val buttonState: ArrivalButtonState? = null,
    val data: ArrivalData? = null
)
