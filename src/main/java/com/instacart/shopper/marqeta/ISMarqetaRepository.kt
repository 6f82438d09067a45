/*
 * Declares the card operations that callers use: registering a card by number and security code,
 * replacing a card, marking orientation complete, and posting analytics events.
 */
package com.instacart.shopper.marqeta

import com.instacart.shopper.marqeta.analytics.MarqetaEvent
import com.instacart.shopper.network.ISResultCompleted

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.observable.ObservableSubscribeOn

interface ISMarqetaRepository {
    fun registerMarqetaCard(cardNumber: String, securityCode: String): ObservableSubscribeOn<Boolean>
    fun replaceMarqetaCard(): Single<ISResultCompleted>
    fun completeOrientation(): Completable
    fun postEvent(event: MarqetaEvent)
}
