/*
 * Picks out the results that become one-off effects. Call, message and wrapped effect results each
 * emit exactly one effect, and every other result type completes empty.
 */
package com.instacart.shopper.delivering.customer.mia.tounattended

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

object ResultToEffectMapper : Function<CustomerMiaToUnattendedResult, ObservableSource<CustomerMiaToUnattendedEffect>> {
    override fun apply(result: CustomerMiaToUnattendedResult): ObservableSource<CustomerMiaToUnattendedEffect> {
        // The when has no else branch and its value is returned, so the compiler requires every
        // result type to be listed here.
        return when (result) {
            is CustomerMiaToUnattendedResult.Call -> {
                // A call effect carries the whole delivery, while the message effect below carries
                // only its id.
                Observable.just(CustomerMiaToUnattendedEffect.Call(result.delivery))
            }
            is CustomerMiaToUnattendedResult.Message -> {
                Observable.just(CustomerMiaToUnattendedEffect.Message(result.deliveryId))
            }

            is CustomerMiaToUnattendedResult.Effect -> {
                // Effect results already hold their effect, so it is passed through unchanged.
                return Observable.just(result.effect)
            }
            is CustomerMiaToUnattendedResult.ScreenLoad,
            is CustomerMiaToUnattendedResult.Event,
            is CustomerMiaToUnattendedResult.TimerUpdate,
            is CustomerMiaToUnattendedResult.ShowSheet,
            is CustomerMiaToUnattendedResult.CloseSheet,
            is CustomerMiaToUnattendedResult.CancelTimer,
            is CustomerMiaToUnattendedResult.Error -> Observable.empty()
        }
    }
}
