/*
 * Inputs passed to FindStagingAreaVM through processInput. The activity sends ScreenLoad on
 * create, and no event carries any data.
 */
package com.instacart.shopper.find.staging.area

import com.instacart.shopper.mvi.MviEvent

sealed class FindStagingAreaEvent : MviEvent() {
    class ScreenLoad : FindStagingAreaEvent()
    class DismissError : FindStagingAreaEvent()
    class NextClicked : FindStagingAreaEvent()
}
