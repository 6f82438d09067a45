/*
 * Three MVI events, one each for loading the screen, clocking in and clocking out.
 */
package com.instacart.shopper.carrotwork

import com.instacart.shopper.mvi.MviEvent

sealed class ClockInOutEvent: MviEvent() {
    class LoadEvent : ClockInOutEvent()
    class ClockInEvent: ClockInOutEvent()
    class ClockOutEvent: ClockInOutEvent()
}
