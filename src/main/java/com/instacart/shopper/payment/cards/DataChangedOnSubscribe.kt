/*
 * Turns Tap and Pay data-change callbacks into an Observable that emits true on every change,
 * registering one listener per subscriber.
 */
package com.instacart.shopper.payment.cards

import com.google.android.gms.tapandpay.TapAndPay
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

internal class DataChangedOnSubscribe(
   val impl: TapAndPayHelperImpl
) : ObservableOnSubscribe<Boolean> {

   override fun subscribe(emitter: ObservableEmitter<Boolean>) {
      val listener = TapAndPay.DataChangedListener { emitter.onNext(true) }
      impl.tapAndPayClient.registerDataChangedListener(
         listener
      )
      // Removing the listener on dispose stops callbacks into an emitter nobody reads.
      emitter.setCancellable { impl.tapAndPayClient.removeDataChangedListener(listener) }
   }
}
