/*
 * Inputs sent to the info page VM: ScreenLoad on every resume, and Dismiss on back press.
 */
package com.instacart.shopper.diagnostic.tool.info_page

import com.instacart.shopper.mvi.MviEvent

sealed class InfoPageEvent: MviEvent() {
    class ScreenLoad: InfoPageEvent()
    class Dismiss: InfoPageEvent()
}
