/*
 * Defines the screen's only event, Load, which carries no data.
 */
package com.instacart.shopper.automate.scan.location

import com.instacart.shopper.mvi.MviEvent

sealed class ScanLocationEvent : MviEvent() {
    class Load : ScanLocationEvent()
}
