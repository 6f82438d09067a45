/*
 * Defines the one effect the view model can emit, Finish.
 */
package com.instacart.shopper.returns.not_accepted_reason

import com.instacart.shopper.mvi.MviEffect

sealed class Effect : MviEffect() {
    class Finish : Effect()
}
