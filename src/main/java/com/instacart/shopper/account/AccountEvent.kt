/*
 * MVI events for the account screen; RemoveAlert carries no data.
 */
package com.instacart.shopper.account

import com.instacart.shopper.mvi.MviEvent

sealed class AccountEvent: MviEvent() {
    class RemoveAlert() : AccountEvent()
}
