/*
 * The screen's only one-off effect: navigate back, flagging whether the move was confirmed.
 */
package com.instacart.shopper.delivery.moveitem

import com.instacart.shopper.mvi.MviEffect

sealed class MoveItemEffect : MviEffect() {
    class GoBack(val hasConfirmed: Boolean) : MoveItemEffect()
}
