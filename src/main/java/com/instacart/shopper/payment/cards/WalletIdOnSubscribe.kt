/*
 * Wraps the active wallet ID lookup as a Single that emits WalletId on success and otherwise
 * Failure holding the ApiException status code, both through onSuccess.
 */
package com.instacart.shopper.payment.cards

import com.google.android.gms.common.api.ApiException
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe

internal class WalletIdOnSubscribe(
   val impl: TapAndPayHelperImpl
) : SingleOnSubscribe<TapAndPayResult> {
   override fun subscribe(emitter: SingleEmitter<TapAndPayResult>) {
      // The request starts on subscribe; each subscription issues its own lookup.
      impl.tapAndPayClient.activeWalletId.addOnCompleteListener {
         if (it.isSuccessful) {
            emitter.onSuccess(TapAndPayResult.WalletId(it.result!!))
         } else {
            emitter.onSuccess(
               TapAndPayResult.Failure(
                  (it.exception as ApiException).statusCode
               )
            )
         }
      }
   }
}
