/*
 * Event the item scan screen accepts; Load is its only case.
 */
package com.instacart.shopper.automate.scan.item

import com.instacart.shopper.mvi.MviEvent

sealed class ScanItemEvent : MviEvent() {

    class Load : ScanItemEvent()
}
