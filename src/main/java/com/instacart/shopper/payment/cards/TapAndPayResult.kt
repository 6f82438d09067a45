/*
 * Outcomes of Tap and Pay calls; Failure carries an API status code or an unexpected token state.
 */
package com.instacart.shopper.payment.cards

sealed class TapAndPayResult {
   data class WalletId(val walletId: String) : TapAndPayResult()
   data class TokenStatus(val selected: Boolean) : TapAndPayResult()
   object TokenPending : TapAndPayResult()
   data class Failure(val errorCode: Int) : TapAndPayResult()
}
