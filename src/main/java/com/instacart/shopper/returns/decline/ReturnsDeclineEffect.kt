/*
 * Has one effect, CloseScreen, which the activity handles by finishing.
 */
package com.instacart.shopper.returns.decline

import com.instacart.shopper.mvi.MviEffect

sealed class ReturnsDeclineEffect : MviEffect() {
    class CloseScreen: ReturnsDeclineEffect()
}
