/*
 * Lists the details screen's two inputs: load, and go to dashboard.
 */
package com.instacart.shopper.automate.locate.details

import com.instacart.shopper.mvi.MviEvent

sealed class LocateDetailsEvent : MviEvent() {
    class Load() : LocateDetailsEvent()
    class GoToDashboard() : LocateDetailsEvent()
}
