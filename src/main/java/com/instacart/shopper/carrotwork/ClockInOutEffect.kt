/*
 * One-off effects the clock in/out view model emits for ClockInOutActivity to act on.
 */
package com.instacart.shopper.carrotwork

import com.instacart.shopper.mvi.MviEffect

sealed class ClockInOutEffect: MviEffect() {
    data class LoadErrorEffect(val throwable: Throwable?): ClockInOutEffect()
    data class ClockInOutErrorEffect(val throwable: Throwable?): ClockInOutEffect()
    class CloseEffect: ClockInOutEffect()
}
