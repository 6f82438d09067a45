/*
 * User and screen events the PLU verify screen reacts to. Only InputUpdate carries data, and the
 * other events are plain classes compared by identity.
 */
package com.instacart.shopper.picking.plu.verify

import com.instacart.shopper.mvi.MviEvent

sealed class PluVerifyEvent : MviEvent() {
    class DismissModalSheet : PluVerifyEvent()
    class DismissError : PluVerifyEvent()
    class Submit : PluVerifyEvent()
    class ScreenLoad : PluVerifyEvent()
    data class InputUpdate(val plu: String) : PluVerifyEvent()
    class CantFindPluClicked : PluVerifyEvent()
    class ForcemarkPhotoTaken : PluVerifyEvent()
    class StillCantFindPluClicked : PluVerifyEvent()
}
