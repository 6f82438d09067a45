package com.instacart.shopper.payment.cards.page

import com.instacart.shopper.payment.cards.CardNetwork
import instacart.fulfillment.public_apis.payment_cards.v1.CardType
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * Completes a loaded response with the digital card's state. Without a digital card token the
 * response is loaded as it is; otherwise every token's status on each network and the active
 * wallet decide the state.
 */
internal class DigitalCardStateLoader(
        private val vm: CardsPageVM,
        private val event: ScreenLoad
) : Function<GetPaymentCardsResponseModel, ObservableSource<ScreenLoaded>> {

    override fun apply(data: GetPaymentCardsResponseModel): ObservableSource<ScreenLoaded> {
        val tapAndPayHelper = event.tapAndPayHelper
        val tokenIds = data.rawData.cards
                .filter { it.card_type == CardType.CARD_TYPE_DIGITAL_MARQETA }
                .flatMap { it.card_info?.digital_card_ids?.token_reference_ids.orEmpty() }
        if (tokenIds.isEmpty()) {
            return Observable.just(ScreenLoaded(data))
        }
        val tokenStatuses = Observable.fromIterable(tokenIds.flatMap { id -> CardNetwork.values().map { id to it } })
                .concatMapSingle(FetchTokenStatusesFunction(tapAndPayHelper))
                .flatMapIterable { it }
                .toList()
        return Single.zip(tokenStatuses, tapAndPayHelper.activeWalletId(), DigitalCardStateFunction(vm, tapAndPayHelper))
                .map(ScreenLoadedMapper(data))
                .toObservable()
    }
}
