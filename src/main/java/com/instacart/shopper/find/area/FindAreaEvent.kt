/*
 * Inputs to the find-area view model. The activity sends ScreenLoad once, after creation.
 */
package com.instacart.shopper.find.area

import com.instacart.shopper.mvi.MviEvent

sealed class FindAreaEvent() : MviEvent() {
    class ScreenLoad : FindAreaEvent()

    class NextClicked : FindAreaEvent()

    class DismissError : FindAreaEvent()
}
