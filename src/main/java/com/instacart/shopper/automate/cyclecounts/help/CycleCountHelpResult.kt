/*
 * Wraps a help effect so it can travel as an MVI result.
 */
package com.instacart.shopper.automate.cyclecounts.help

import com.instacart.shopper.mvi.MviResult

sealed class CycleCountHelpResult : MviResult() {

  data class EffectResult(val effect: CycleCountHelpEffect) : CycleCountHelpResult()

}
