/*
 * Extracts side effects from content results: an EffectResult emits its one route effect and any
 * other packet emits nothing, so concatMap can narrow a result stream to effects.
 */
package com.instacart.shopper.internaltools.proxyresponses

import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal object EffectResultMapper :
    Function<ISLce.Content<*>,
        Observable<ResponsesProxyEffect>> {
    override fun apply(result: ISLce.Content<*>): Observable<ResponsesProxyEffect> {
        return when (val contentResult = result.contentPacket) {
            is ResponsesProxyResult.EffectResult -> Observable.just(contentResult.effect)
            else -> Observable.empty()
        }
    }
}
