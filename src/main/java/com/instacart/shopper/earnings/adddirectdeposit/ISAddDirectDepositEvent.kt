/*
 * Screen inputs: a screen load, or saving a token for a request ID.
 */
package com.instacart.shopper.earnings.adddirectdeposit

sealed class ISAddDirectDepositEvent {
    object ScreenLoad: ISAddDirectDepositEvent()
    data class SaveToken(val requestId : String) : ISAddDirectDepositEvent()
}
