/*
 * Runs the manual barcode entry screen as an MVI view model. The constructor chooses the screen
 * content from the injected barcode type and starts with submit disabled. Input-change events
 * become results, and updateStateWithResult folds those results into the submit flag.
 * resultsToEffects forwards only effect-wrapping results, such as the error result built by
 * errorResult. Alongside the events, a one-off analytics call records which kind of entry screen
 * was shown.
 */
package com.instacart.shopper.automate.scan.manual

import com.instacart.shopper.automate.analytics.StowAnalyticsApi
import com.instacart.shopper.data.scan.BarcodeType
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.mvi.MviVM

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

import javax.inject.Named

class ManualBarcodeEntryViewModel(
    @Named("barcode_type") val barcodeType: BarcodeType?,
    @Named("session_id") val sessionId: Long,
    @Named("skippable") skipBarcodeInput: Boolean,
    val analyticsApi: StowAnalyticsApi
) : MviVM<ManualBarcodeEntryEvent, MviResult, ManualBarcodeEntryViewState, MviEffect>(
    ManualBarcodeEntryViewState(
        submitEnabled = false,
        skipBarcodeInput = skipBarcodeInput,
        content = when (barcodeType) {
            BarcodeType.LOCATION -> ManualBarcodeEntryContent.LOCATION
            BarcodeType.ITEM -> ManualBarcodeEntryContent.ITEM
            else -> ManualBarcodeEntryContent.ANY
        }
    )
) {

    override fun errorResult(e: Throwable): MviResult {
        return ManualBarcodeEntryResult.EffectResult(ManualBarcodeEntryEffect.Error(e))
    }

    override fun eventToResults(observable: Observable<ManualBarcodeEntryEvent>): Observable<out MviResult> {
        // mergeArray subscribes to both sources together; the analytics Completable emits nothing,
        // so only input changes produce results.
        return Observable.mergeArray(

            observable.ofType(ManualBarcodeEntryEvent.InputChange::class.java)
                .map {
                    ManualBarcodeEntryResult.InputChange(
                        submitEnabled = it.input.isNotEmpty()
                    )
                },

            // Tracks that the manual entry screen was shown for the current barcode type
            Completable.fromAction {
                // Barcode types other than ITEM and LOCATION, and null, track nothing.
                when (barcodeType) {
                    BarcodeType.ITEM -> analyticsApi.trackShowStowManualItemBarcodeEntry(sessionId)
                    BarcodeType.LOCATION -> analyticsApi.trackShowStowManualLocationBarcodeEntry(
                        sessionId
                    )
                    else -> {
                    }
                }
            }.toObservable()

        )
    }

    override fun resultsToEffects(observable: Observable<MviResult>): Observable<out MviEffect> {
        // concatMap keeps effects in result order; InputChange results become empty here and are
        // dropped.
        return observable.concatMap { result ->
            when (result) {
                is ManualBarcodeEntryResult.EffectResult -> Observable.just(result.effect)
                else -> Observable.empty()
            }
        }
    }

    override fun updateStateWithResult(
        state: ManualBarcodeEntryViewState,
        result: MviResult
    ): ManualBarcodeEntryViewState {
        // Any result other than InputChange, including EffectResult, returns the same state.
        return when (result) {
            is ManualBarcodeEntryResult.InputChange -> {
                state.copy(
                    submitEnabled = result.submitEnabled
                )
            }
            else -> state
        }
    }
}
