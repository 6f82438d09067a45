package com.instacart.shopper.picking.item.quantify.multiscan

import com.instacart.telvaren.inbox.detail.`InboxMessageDetailVM$loadMessageToResult$3$$ExternalSyntheticOutline0` as ExternalSyntheticOutline0
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal class BackEffect(private val vm: MultiScanPackagesVM) : Function<Any, Observable<*>> {

    /**
     * Any event other than Back fails the cast with ClassCastException.
     */
    override fun apply(event: Any): Observable<*> = (event as MultiScanPackagesEvent.Back).run {
        // Tracking runs when apply is called, before anything subscribes.
        vm.multiScanAnalytics.trackEvent("batch.picking.multi_scan", "back_pressed")
        Observable.just(MultiScanPackagesResult.EffectResult(MultiScanPackagesEffect.Back())).map(BackContentMapper).onErrorReturn(BackErrorMapper())
    }.let { Observable.concatArray(ExternalSyntheticOutline0.m(2, null), it) }
}
