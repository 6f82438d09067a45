package com.instacart.shopper.payment.cards

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * The wallet lookups the cards page makes through Tap and Pay.
 */
interface TapAndPayHelper {
    /**
     * Emits true each time the wallet's data changes; the stream stays open.
     */
    fun isTokenReadyToPay(): Observable<Boolean>

    /**
     * The status of the token with this reference id on the network, as a list of results.
     */
    fun fetchTokensList(network: CardNetwork, tokenReferenceId: String): Single<List<TapAndPayResult>>

    /**
     * The active wallet's id, or a failure with the API status code.
     */
    fun activeWalletId(): Single<TapAndPayResult>
}
