/*
 * Maps a content result to effects, emitting the wrapped effect when the packet carries one.
 */
package com.instacart.shopper.picking.item.quantify.multiscan

import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal object ContentResultsToEffects : Function<ISLce.Content<*>, Observable<MultiScanPackagesEffect>> {
    override fun apply(result: ISLce.Content<*>): Observable<MultiScanPackagesEffect> {
        val value = result.contentPacket
        if (value is MultiScanPackagesResult.EffectResult) {
            return Observable.just(value.effect)
        }
        // Any other packet, null included, emits nothing and is skipped.
        return Observable.empty()
    }
}
