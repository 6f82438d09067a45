/*
 * Defines two inputs, load and unassign, that carry no data; as plain classes, they compare by
 * identity.
 */
package com.instacart.shopper.picking.bagstaging.restage

import com.instacart.shopper.mvi.MviEvent

sealed class BagRestageEvent : MviEvent() {
    class LoadEvent : BagRestageEvent()
    class UnassignEvent : BagRestageEvent()
}
