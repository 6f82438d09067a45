/*
 * Declares the MVI event for leaving auditing on item location verification.
 */
package com.instacart.shopper.automate.cyclecounts.itemlocationverification

import com.instacart.shopper.mvi.MviEvent

sealed class ItemLocationVerificationEvent : MviEvent() {
    class LeaveAuditing : ItemLocationVerificationEvent()
}
