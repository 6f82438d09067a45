/*
 * Turns four inputs into scan results: success events, manual-barcode events, typed barcodes and
 * scans observed from the scan API. The scan processor, supplied per instance through the assisted
 * factory, validates barcodes and runs the success and fallback steps. Each result is used two
 * ways: its effect, if it carries one, becomes a one-shot effect, and the result also sets or
 * clears the single loading flag in the view state.
 */
package com.instacart.shopper.automate.scan

import com.instacart.shopper.automate.scan.processor.ScanProcessor
import com.instacart.shopper.automate.scan.processor.ScanValidation
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.scan.BarcodeEncoding
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.scan.ISBarcode
import com.instacart.shopper.scan.ScanApi
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class ScanViewModel @AssistedInject constructor(
    private val scanApi: ScanApi,
    @Assisted private val scanProcessor: ScanProcessor
) : MviVM<MviEvent, MviResult, ScanViewState, MviEffect>(ScanViewState(false)) {

    /**
     * Only the processor is given at creation; the scan API is injected.
     */
    @AssistedFactory
    interface Factory {
        fun create(processor: ScanProcessor): ScanViewModel
    }

    override fun eventToResults(events: Observable<MviEvent>): Observable<out MviResult> {
        // Both validation outcomes become effect results, so a scan's verdict reaches the screen
        // as an effect, not as state.
        fun ScanValidation.toResult(): ScanResult {
            return when (this) {
                is ScanValidation.Success -> {
                    ScanResult.EffectResult(ScanEffect.ScanSuccess(this))
                }
                is ScanValidation.Error -> {
                    ScanResult.EffectResult(ScanEffect.ScanError(this))
                }
            }
        }

        // Emits Loading(true) first, then the validation's effect result, or Loading(false) if
        // validation completes with no value; for example, an empty validation yields
        // Loading(true), Loading(false).
        fun processScan(barcode: ISBarcode) = scanProcessor.validate(barcode)
            .map { it.toResult() }
            .defaultIfEmpty(ScanResult.Loading(isLoading = false))
            .toObservable().let {
                Observable.concatArray(
                    Observable.just(ScanResult.Loading(isLoading = true)),
                    it
                )
            }

        // Scans from the API pass only the first per two seconds; in every branch, switchMap drops
        // the work still running for an earlier event when a newer one arrives.
        return Observable.mergeArray(
            events.ofType(ScanEvent.Success::class.java).switchMap {
                scanProcessor.executeSuccessEvent()
                    .ofType(com.instacart.shopper.automate.scan.processor.ScanResult.Success::class.java)
                    .map { ISOptional(it.route) }
                    .flatMap { optional -> optional.value?.let { Maybe.just(it) } ?: Maybe.empty() }
                    .map { route -> ScanResult.EffectResult(ScanEffect.Navigate(route)) }
                    .let {
                        // Popups are dismissed before navigating away
                        Observable.concat(
                            Observable.just(ScanResult.EffectResult(ScanEffect.DismissPopups())),
                            it.toObservable()
                        )
                    }
            },

            events.ofType(ScanEvent.ManualBarcode::class.java).switchMap {
                // The manual-barcode path mirrors the success path but runs the processor's
                // fallback step.
                scanProcessor.executeFallbackEvent()
                    .ofType(com.instacart.shopper.automate.scan.processor.ScanResult.Success::class.java)
                    .map { ISOptional(it.route) }
                    .flatMap { optional -> optional.value?.let { Maybe.just(it) } ?: Maybe.empty() }
                    .map { route -> ScanResult.EffectResult(ScanEffect.Navigate(route)) }
                    .let {
                        Observable.concat(
                            Observable.just(ScanResult.EffectResult(ScanEffect.DismissPopups())),
                            it.toObservable()
                        )
                    }
            },

            events.ofType(ScanEvent.ProcessBarcode::class.java)
                .map {
                    // Typed barcodes are always treated as CODE_128.
                    ISBarcode(
                        barcode = it.barcode,
                        format = BarcodeEncoding.CODE_128.key
                    )
                }
                .switchMap { processScan(it) },

            scanApi.observeScans().throttleFirst(2, TimeUnit.SECONDS, Schedulers.computation())
                .switchMap { processScan(it) }
        )
    }

    override fun resultsToEffects(results: Observable<MviResult>): Observable<out MviEffect> {
        // concatMap keeps effects in result order; results without an effect, such as Loading,
        // emit nothing.
        return results.concatMap {
            val result = it as ScanResult
            if (result is ScanResult.EffectResult) {
                Observable.just(result.effect)
            } else {
                Observable.empty<ScanEffect>()
            }
        }
    }

    /**
     * Any result other than Loading clears the flag, so an effect or error result ends loading
     * without a separate Loading(false).
     */
    override fun updateStateWithResult(vs: ScanViewState, result: MviResult): ScanViewState {
        return when (val scanResult = result as ScanResult) {
            is ScanResult.Loading -> vs.copy(isLoading = scanResult.isLoading)
            else -> vs.copy(isLoading = false)
        }
    }

    /**
     * A stream error becomes an Error effect, and its result also clears loading.
     */
    override fun errorResult(error: Throwable): MviResult {
        return ScanResult.EffectResult(ScanEffect.Error(error))
    }

}
