/*
 * One-off effects of the view model; CloseScreen makes the observer finish the activity.
 */
package com.instacart.shopper.automate.stow.stowingtype

import com.instacart.shopper.mvi.MviEffect

sealed class StowingTypeEffect : MviEffect() {
    class CloseScreen : StowingTypeEffect()
}
