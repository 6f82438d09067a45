/*
 * Drives a signature capture screen. It loads the label and delivery flags, keeps the drawn
 * signature as PNG bytes, and on save writes them to a file. It then records the signed path for
 * the delivery, marks the signature instruction step done and tracks an analytics event. Events
 * become Results in eventToResults; updateStateWithResult folds them into ViewState, and
 * resultsToEffects turns them into Close or Finish effects. Saving relies on the buffer that an
 * earlier GestureEnded result put into view state.
 */
package com.instacart.shopper.delivery.signature

import com.instacart.shopper.data.delivery.isSignature
import android.graphics.Bitmap
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.data.delivery.StepState
import com.instacart.shopper.delivering.util.nextStep
import com.instacart.shopper.delivering.util.updateInstructStepsCompletable
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.delivery.signature.compose.SignatureOverlaySpec
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observable.empty
import io.reactivex.rxjava3.core.Observable.just
import io.reactivex.rxjava3.core.Observable.mergeArray
import io.reactivex.rxjava3.schedulers.Schedulers
import okio.Buffer
import java.util.UUID
import javax.inject.Named

class SignatureViewModel(
    private val deliveryRepo: OrderDeliveryApi,
    private val cacheHelper: CacheHelper,
    @Named("order_delivery_id") private val deliveryId: Long,
    private val batchId: BatchId,
    private val analyticsApi: AnalyticsApi,
    private val signatureDataUseCase: SignatureDataUseCase,
) : MviVM<Event, Result, ViewState, Effect>(
    ViewState()
) {
    /**
     * Any throwable passed here becomes Result.Error, which clears loading and shows an error spec
     * through updateStateWithResult.
     */
    override fun errorResult(e: Throwable): Result = Result.Error(e)

    override fun eventToResults(events: Observable<Event>): Observable<out Result> {
        return mergeArray(
            events.ofType(Event.ScreenLoad::class.java)
                .switchMap {
                    // The data source depends on the current screen: the Delivery screen reads RPC
                    // data, and every other screen value reads the legacy delivery.
                    val signatureData = if (signatureDataUseCase.optScreen.value == OmegaState.Screen.Delivery) {
                        signatureDataUseCase.loadFromRpcData()
                    } else {
                        signatureDataUseCase.loadFromLegacyDelivery()
                    }
                    // The overlay callbacks feed events back into this view model. The first
                    // enables save when drawing starts, and the second encodes the finished
                    // bitmap. The clear counter starts at 0.
                    signatureData.map { data ->
                        Result.LoadResult(
                            data.label,
                            SignatureOverlaySpec(
                                { processInput(Event.EnableSave()) },
                                { bitmap ->
                                    // The drawn signature is kept as PNG bytes until it is saved;
                                    // a gesture that left no bitmap sends nothing.
                                    if (bitmap == null) return@SignatureOverlaySpec
                                    val buffer = Buffer()
                                    // PNG is lossless, so the quality argument of 100 has no
                                    // effect on the output.
                                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, buffer.outputStream())
                                    processInput(Event.GestureEnded(buffer))
                                },
                                0
                            ),
                            data.isCertifiedDelivery,
                            data.isAlcoholic
                        )
                    }
                },
            events.ofType(Event.SaveClicked::class.java)
                .switchMap {
                    // switchMap drops an in-flight save if save is clicked again. Loading is
                    // emitted first, and failures become Result.Error so the event stream keeps
                    // running.
                    onSave()
                        .subscribeOn(Schedulers.io())
                        .startWithItem(Result.Loading())
                        .onErrorReturn { Result.Error(it) }
                },
            events.ofType(Event.CloseClicked::class.java)
                .map { Result.CloseResult() },
            events.ofType(Event.ClearClick::class.java).map { Result.ClearCLick() },
            events.ofType(Event.EnableSave::class.java).map { Result.EnableSave() },
            events.ofType(Event.GestureEnded::class.java).map { Result.GestureEnded(it.buffer) },
            events.ofType(Event.DismissError::class.java).map { Result.Error(null) },
        )
    }

    override fun updateStateWithResult(state: ViewState, result: Result): ViewState {
        return when (result) {
            is Result.CloseResult -> {
                // Closing changes no state; it is handled only as an effect in resultsToEffects.
                state
            }
            is Result.Loading -> {
                state.copy(isLoading = true)
            }
            is Result.ClearCLick -> {
                // Bumping the clear counter, for example from 0 to 1, gives the overlay a new
                // value so it can wipe the drawing. Dropping the buffer and disabling save keeps
                // onSave from using the old strokes. A null signatureSpec stays null.
                state.copy(
                    signatureSpec = state.signatureSpec?.copy(
                        clear = state.signatureSpec.clear + 1
                    ),
                    buffer = null,
                    isSaveEnabled = false,
                )
            }
            is Result.EnableSave -> {
                // Save is enabled as soon as drawing starts, although the buffer only arrives
                // later with GestureEnded.
                state.copy(isSaveEnabled = true)
            }
            is Result.GestureEnded -> {
                state.copy(
                    buffer = result.buffer,
                )
            }
            is Result.Error -> {
                // DismissError sends Result.Error(null), which sets errorContentSpec to null and
                // hides the error.
                state.copy(
                    isLoading = false,
                    errorContentSpec = result.throwable?.toErrorSpec { processInput(Event.DismissError) }
                )
            }
            is Result.SaveClicked -> {
                // Only the loading flag is cleared here; moving on happens through the Finish
                // effect.
                state.copy(isLoading = false)
            }
            is Result.LoadResult -> {
                state.copy(
                    labelSpec = result.label,
                    signatureSpec = result.signatureSpec,
                    isCertifiedDelivery = result.isCertifiedDelivery,
                    isAlcoholic = result.isAlcoholic,
                )
            }
        }
    }

    override fun resultsToEffects(results: Observable<Result>): Observable<out Effect> {
        // concatMap keeps effects in result order. Only CloseResult and SaveClicked produce an
        // effect; every other result maps to empty.
        return results.concatMap {
            when (it) {
                is Result.CloseResult -> just(Effect.Close())
                is Result.SaveClicked -> just(Effect.Finish(it.filePath))
                is Result.ClearCLick -> empty()
                is Result.EnableSave -> empty()
                is Result.GestureEnded -> empty()
                is Result.Error -> empty()
                is Result.LoadResult -> empty()
                is Result.Loading -> empty()
            }
        }
    }

    /**
     * The save chain runs in this order: write the file, store the path on the delivery, mark the
     * signature step done, track analytics, and then emit SaveClicked.
     */
    private fun onSave(): Observable<Result> {
        // Takes one snapshot of state that has a buffer. If the buffer is still null, it waits for
        // the next GestureEnded. Each save uses a random UUID file name, so repeated saves write
        // separate files.
        return viewState.filter { it.buffer != null }
            .take(1)
            .flatMap { vs ->
                cacheHelper.getSignatureDirectory()
                    .toObservable()
                    .flatMap { directory ->
                        cacheHelper.fileHelper
                            .writeBufferForCategory(
                                directory,
                                "signature_${UUID.randomUUID()}.png",
                                vs.buffer!!
                            )
                            .toObservable()
                    }
                    .flatMap {
                        // The saved path is stored and enqueued for the delivery before any step
                        // update. SaveClicked is paired with the snapshot state so the analytics
                        // step can read its flags.
                        deliveryRepo
                            .updateAndEnqueueSignedForDelivery(deliveryId, it.absolutePath)
                            .andThen(just(Pair(vs, Result.SaveClicked(it.absolutePath))))
                    }
            }
            .flatMap { stateAndSavePair ->
                deliveryRepo.deliveryClientSettingsOnce(deliveryId)
                    .flatMapCompletable {
                        // The signature step is the first instruct step whose type isSignature
                        // reports true; indexOfFirst gives -1 when none matches.
                        val signatureStepIndex = it.instructSteps.indexOfFirst { it.type.isSignature() }
                        val nextInstructSteps =
                            nextStep(it.instructSteps, signatureStepIndex, StepState.DONE)
                        deliveryRepo.updateInstructStepsCompletable(
                            nextInstructSteps,
                            deliveryId
                        ).doOnComplete {
                            // The snapshot from the moment of saving decides the type. Certified
                            // and alcoholic gives certified_alcohol, certified alone gives
                            // certified, and anything else, including alcoholic alone, gives
                            // signature.
                            val savedState = stateAndSavePair.first
                            val signatureType = when {
                                savedState.isCertifiedDelivery && savedState.isAlcoholic -> "certified_alcohol"
                                savedState.isCertifiedDelivery -> "certified"
                                else -> "signature"
                            }
                            // Tracking runs only after the step update completes. Both delivery_id
                            // and order_delivery_id carry the same deliveryId.
                            analyticsApi.track(AnalyticsEvent(
                                "batch.delivering.delivering_to_customer",
                                "signature_completed",
                                properties = mapOf(
                                    "delivery_id" to deliveryId,
                                    "order_delivery_id" to deliveryId,
                                    "batch_id" to batchId.value,
                                    "signature_type" to signatureType
                                )
                            ))
                        }
                    }
                    .andThen(just<Result>(stateAndSavePair.second))
            }
    }
}
