/*
 * Turns scan-item events into header results, view state and error effects. Subscribing to the
 * event pipeline makes one stow-item-scan analytics call, and each Load reads the stowage meta to
 * build a Loaded result. Loaded updates the state, while EffectResult, which errors are also
 * mapped to, passes through as an Error effect.
 */
package com.instacart.shopper.automate.scan.item

import com.instacart.shopper.automate.analytics.StowAnalyticsApi
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.state.OmegaStateStowage
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

import javax.inject.Named

class ScanItemViewModel(
    @Named("session_id") private val stowageSessionId: Long,
    private val analyticsApi: StowAnalyticsApi,
    private val omegaStateTransitioner: OmegaStateTransitioner
): MviVM<ScanItemEvent, ScanItemResult, ScanItemViewState, ScanItemEffect>(ScanItemViewState()) {

    override fun eventToResults(shared: Observable<ScanItemEvent>): Observable<out ScanItemResult> {
        // The Completable emits no items, so it contributes only its analytics side effect when
        // the merge is subscribed.
        return Observable.mergeArray<ScanItemResult>(
            Completable.fromAction { analyticsApi.trackShowStowItemScan(stowageSessionId) }.toObservable(),
            shared.ofType(ScanItemEvent.Load::class.java).concatMap {
                omegaStateTransitioner._helper.meta(OmegaStateStowage.MetaStowage::class).concatMap { meta ->
                    val stowTypeHeader = meta.stowTypeHeader
                    // A null header gives empty text and a gone header, while any non-null value,
                    // even an empty string, leaves the header visible.
                    Observable.just(
                        ScanItemResult.Loaded(
                            stowTypeHeader = stowTypeHeader ?: "",
                            isStowTypeHeaderGone = stowTypeHeader == null,
                        )
                    )
                }
            }
        )
    }

    override fun updateStateWithResult(state: ScanItemViewState, result: ScanItemResult): ScanItemViewState {
        return when (result) {
             is ScanItemResult.Loaded ->state.copy(
                    stowTypeHeader = result.stowTypeHeader,
                    isStowTypeHeaderGone = result.isStowTypeHeaderGone
                )

            is ScanItemResult.EffectResult -> state
        }
    }

    override fun resultsToEffects(shared: Observable<ScanItemResult>): Observable<out ScanItemEffect> {
        // Only EffectResult produces an effect, and Loaded results are dropped here.
        return shared.concatMap {
            when (it) {
                is ScanItemResult.EffectResult -> Observable.just(it.effect)
                else -> Observable.empty()
            }
        }
    }

    override fun errorResult(error: Throwable): ScanItemResult {
        return ScanItemResult.EffectResult(ScanItemEffect.Error(error))
    }
}
