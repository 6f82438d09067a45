/*
 * Closed set of MviEvent subtypes for screen inputs; each one is a plain class, so instances
 * compare by identity.
 */
package com.instacart.shopper.picking.item.forcemark

import com.instacart.shopper.mvi.MviEvent

sealed class Event : MviEvent() {
    class ScreenLoad : Event()
    class ContinueForceMarking : Event()
    class IncorrectFooterBtnClicked : Event()
    class CantFindItem : Event()
    class Back : Event()
    class TryScanningAgain : Event()
    class SkipScanningClicked : Event()
}
