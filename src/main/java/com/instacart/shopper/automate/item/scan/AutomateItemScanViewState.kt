/*
 * Has no fields; the view model keeps EMPTY as its unchanging state.
 */
package com.instacart.shopper.automate.item.scan

class AutomateItemScanViewState {
    companion object {
        val EMPTY = AutomateItemScanViewState()
    }
}
