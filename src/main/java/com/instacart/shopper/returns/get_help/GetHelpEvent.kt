/*
 * Inputs to the help view model: the first load with its case, the user's actions, and an OK
 * result from the not-accepted-reason screen.
 */
package com.instacart.shopper.returns.get_help

import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.returns.ReturnsGetHelpRoute

sealed class GetHelpEvent : MviEvent() {
    data class ScreenLoad(val case: ReturnsGetHelpRoute.Case): GetHelpEvent()
    class ItemStillNotAccepted: GetHelpEvent()
    class CompleteReturn: GetHelpEvent()
    class ContactSupportClicked: GetHelpEvent()
    class NotAcceptedReasonSubmitted: GetHelpEvent()
    class Done: GetHelpEvent()
}
