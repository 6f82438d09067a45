/*
 * Wraps an asynchronous token status lookup as a Single of TapAndPayResult, reporting lookup
 * failures as a Failure value through onSuccess rather than as an Rx error.
 */
package com.instacart.shopper.payment.cards

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tapandpay.TapAndPay
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe

internal class TokenStatusOnSubscribe(
   val impl: TapAndPayHelperImpl,
   val network: CardNetwork,
   val id : String
) : SingleOnSubscribe<TapAndPayResult> {
   override fun subscribe(emitter: SingleEmitter<TapAndPayResult>) {
      impl.tapAndPayClient.getTokenStatus(
         when(network) {
            CardNetwork.VISA -> TapAndPay.CARD_NETWORK_VISA
            CardNetwork.MASTERCARD -> TapAndPay.CARD_NETWORK_MASTERCARD
         },
         id
      ).addOnCompleteListener {
         if (it.isSuccessful) {
            val state = it.result!!.tokenState
            // Pending maps to TokenPending, active to TokenStatus with the selected flag; any
            // other state is passed on as the Failure code.
            val result = when {
               state == TapAndPay.TOKEN_STATE_PENDING -> TapAndPayResult.TokenPending
               state == TapAndPay.TOKEN_STATE_ACTIVE -> TapAndPayResult.TokenStatus(it.result!!.isSelected)
               else -> TapAndPayResult.Failure(state)
            }
            emitter.onSuccess(result)
         } else {
            // A failed task still completes the Single successfully, carrying the ApiException
            // status code.
            emitter.onSuccess(
               TapAndPayResult.Failure(
                  (it.exception as ApiException).statusCode
               )
            )
         }
      }
   }
}
