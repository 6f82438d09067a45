/*
 * Wraps a stow help effect so it can travel as a view model result.
 */
package com.instacart.shopper.automate.stow.help

import com.instacart.shopper.mvi.MviResult

sealed class StowHelpResult : MviResult() {
    data class EffectResult(val effect: StowHelpEffect) : StowHelpResult()
}
