/*
 * Wraps one CurrentOrderCardSpec in one of three cases; the subclass alone marks the card as
 * current, ongoing or finished.
 */
package com.instacart.shopper.delivering.intro

import com.instacart.shopper.ids.shopper.order.CurrentOrderCardSpec

sealed class DeliveryCardUiSpec {
    data class Current(val cardSpec: CurrentOrderCardSpec) : DeliveryCardUiSpec()
    data class OnGoing(val cardSpec: CurrentOrderCardSpec) : DeliveryCardUiSpec()
    data class Finished(val cardSpec: CurrentOrderCardSpec) : DeliveryCardUiSpec()
}
