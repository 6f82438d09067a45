/*
 * Converts view model results into one-shot UI effects: a content result of one of the listed
 * kinds yields exactly one effect, and every other result yields an empty stream, so only those
 * kinds reach the effect stream.
 */
package com.instacart.shopper.internaltools

import com.instacart.shopper.internaltools.impl.R
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

object ResultsToEffectsFunction : Function<ISLce<InternalToolsResult>, Observable<InternalToolsEffect>> {
    override fun apply(t: ISLce<InternalToolsResult>): Observable<InternalToolsEffect> {
        // The input must already be Content; a Loading or Error value fails this cast with
        // ClassCastException, so the caller has to filter to Content first.
        return when (val result = (t as ISLce.Content<InternalToolsResult>).contentPacket) {
            is InternalToolsResult.ProxyResponsesClickResult -> Observable.just(InternalToolsEffect.OpenProxyResponsesEffect)
            is InternalToolsResult.ViewEffectResult -> Observable.just(result.effect)
            is InternalToolsResult.ShopperImpersonatedResult -> Observable.just(InternalToolsEffect.NavigateToDashboardEffect(R.string.text_shopper_impersonated_excl))
            is InternalToolsResult.LaunchOnboardingResult -> Observable.just(InternalToolsEffect.LaunchOnboardingEffect)
            else -> Observable.empty()
        }
    }
}
