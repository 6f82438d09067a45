/*
 * Result types for past shifts: a loading marker, a loaded shift list, or a wrapped error effect.
 */
package com.instacart.shopper.schedule.pastshifts

import com.instacart.shopper.mvi.MviResult

sealed class PastShiftsResult : MviResult() {

  class Loading : PastShiftsResult()

  data class Load(val pastShifts: List<PastShift>): PastShiftsResult()

  data class EffectResult(
    val effect: PastShiftsEffect.Error
  ): PastShiftsResult()


}
