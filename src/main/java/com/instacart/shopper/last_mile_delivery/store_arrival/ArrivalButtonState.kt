/*
 * Bundles a string resource id with visibility and enabled flags for the arrival button.
 */
package com.instacart.shopper.last_mile_delivery.store_arrival

import androidx.annotation.StringRes

data class ArrivalButtonState(
    @StringRes val buttonTextRes: Int,
    val buttonVisible: Boolean,
    val buttonEnabled: Boolean
)
