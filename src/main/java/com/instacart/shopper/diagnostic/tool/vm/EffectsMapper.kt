/*
 * Turns an EffectResult into a one-item stream of its wrapped effect and every other result, such
 * as ScreenLoadResult, into an empty stream, so only effect results reach the view's effect
 * channel.
 */
package com.instacart.shopper.diagnostic.tool.vm

import com.instacart.shopper.diagnostic.tool.vm.DiagnosticToolResult.EffectResult

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal object EffectsMapper : Function<DiagnosticToolResult, Observable<DiagnosticToolEffect>> {

    override fun apply(result: DiagnosticToolResult): Observable<DiagnosticToolEffect> {
        return when (result) {
            is EffectResult -> Observable.just(result.effect)
            else -> Observable.empty()
        }
    }
}
