/*
 * Given a per-delivery tracking-card flag list, rebuilds the instruction list using whether any
 * card exists and emits one IntroData copy whose other fields stay as captured.
 */
package com.instacart.shopper.checkout.intro

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class CheckoutIntroVMFetchTrackingCards(
    private val vm: CheckoutIntroVM,
    private val  data: IntroData,
) : Function<List<Pair<Long, Boolean>>, ObservableSource<IntroData>> {
    override fun apply(trackingCards: List<Pair<Long, Boolean>>): ObservableSource<IntroData> {
        // toMap keeps the last pair for a duplicate delivery id; an empty list gives an empty map,
        // so hasTrackingCard becomes false.
        val deliveriesMap = trackingCards.toMap()
        val hasTrackingCard = deliveriesMap.values.any { it }
        val instructions = vm.buildInstructions(
            data.meta,
            hasTrackingCard,
            data.hasDynamicPinsUiUpdates,
            data.cashierCheckoutInstructions,
            data.selfCheckoutInstructions,
            data.checkoutInstructionType
        )
        // The map is stored whole, so false entries remain alongside true ones.
        return Observable.just(data.copy(instructionList = instructions, orderHasPaymentBypassCard = deliveriesMap))
    }
}
