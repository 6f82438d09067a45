/*
 * Wraps one effect as an MVI result so effects travel the result stream.
 */
package com.instacart.shopper.automate.stow.session

import com.instacart.shopper.mvi.MviResult

sealed class AutomateStowSessionResult : MviResult() {
    data class EffectResult(val effect: AutomateStowSessionEffect) : AutomateStowSessionResult()
}
