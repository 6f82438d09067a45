/*
 * Implements TapAndPayHelper around one TapAndPayClient built from the given context. Each method
 * hands that client to an OnSubscribe class, so the client call runs only when the returned Rx
 * stream is subscribed, and again on every new subscription.
 */
package com.instacart.shopper.payment.cards

import androidx.appcompat.view.ContextThemeWrapper
import com.google.android.gms.tapandpay.TapAndPay
import com.google.android.gms.tapandpay.TapAndPayClient
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

internal class TapAndPayHelperImpl(wrapper: ContextThemeWrapper) : TapAndPayHelper {
   val tapAndPayClient: TapAndPayClient = TapAndPay.getClient(wrapper)

   override fun isTokenReadyToPay(): Observable<Boolean> = Observable.create(DataChangedOnSubscribe(this))

   /**
    * The single token status result is wrapped in a one-element list.
    */
   override fun fetchTokensList(network: CardNetwork, tokenReferenceId: String): Single<List<TapAndPayResult>> =
      Single.create(TokenStatusOnSubscribe(this, network, tokenReferenceId)).map { listOf(it) }

   override fun activeWalletId(): Single<TapAndPayResult> = Single.create(WalletIdOnSubscribe(this))
}
