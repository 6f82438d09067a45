/*
 * Holds the single one-shot effect, Finish, which the activity handles by closing itself.
 */
package com.instacart.shopper.delivery.delivered

import com.instacart.shopper.mvi.MviEffect

sealed class AlreadyDeliveredEffect : MviEffect() {
    class Finish : AlreadyDeliveredEffect()
}
