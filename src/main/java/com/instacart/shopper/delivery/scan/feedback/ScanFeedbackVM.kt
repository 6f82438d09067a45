/*
 * Runs the scan-feedback screen by turning UI events into results, folding each result into the
 * view state and pulling one-shot effects out of the result stream. In the FEEDBACK flow the
 * bottom button sends the typed text to the feedback service, reloads the delivery, logs an
 * analytics action, marks the delivery scan step done and then replaces the state with the THANKS
 * screen. In the THANKS flow the same button feeds a CloseOnThanks event back in, which logs again
 * and emits a Finish effect. Handlers read the current state from viewState instead of keeping
 * their own copy.
 */
package com.instacart.shopper.delivery.scan.feedback

import com.instacart.shopper.data.delivery.isDeliveryScan
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.textField.spec.Validity
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.data.delivery.StepState
import com.instacart.shopper.delivering.util.nextStep
import com.instacart.shopper.delivering.util.scan.ScanType
import com.instacart.shopper.delivering.util.scan.trackDeliveryScanEvent
import com.instacart.shopper.delivering.util.updateInstructStepsCompletable
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.delivery.scan.feedback.impl.R
import com.instacart.shopper.log.legacy.Timber
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.rx3.rxCompletable
import javax.inject.Named

class ScanFeedbackVM(
    @Named("batch_id")
    private val batchId: Long,
    @Named("order_delivery_id")
    private val deliveryId: Long,
    @Named("scan_type")
    private val scanType: ScanType,
    private val scanFeedbackService: ScanFeedbackServiceImpl,
    private val deliveryRepo: OrderDeliveryApi,
    private val analyticsApi: AnalyticsApi,
) : MviVM<ScanFeedbackEvent, ScanFeedbackResult, ScanFeedbackState, ScanFeedbackEffect>(ScanFeedbackState()) {

    /**
     * Each event type gets its own stream, and the streams are merged. The two button handlers use
     * switchMap, so a newer click cancels the work still pending from an earlier one.
     */
    override fun eventToResults(events: Observable<ScanFeedbackEvent>): Observable<out ScanFeedbackResult> {
        return Observable.mergeArray(
            events.ofType(ScanFeedbackEvent.ScreenLoad::class.java).map {
                // Replaces the whole state rather than copying it, so any earlier throwable,
                // validity or flow is reset to INITIAL, with only isLoading and the injected
                // scanType set.
                ScanFeedbackResult.ScreenLoad(ScanFeedbackState.INITIAL.copy(isLoading = false, scanType = scanType))
            },

            events.ofType(ScanFeedbackEvent.BottomBtnClicked::class.java).switchMap { event ->
                viewState.take(1).flatMap { state ->
                    when (state.flow) {
                        // The scanType used here comes from the single state snapshot taken by
                        // take(1), not from the constructor.
                        ScanFeedbackState.Flow.FEEDBACK -> {
                            rxCompletable {
                                // rxCompletable bridges the suspend call into Rx. The delivery is
                                // fetched only after the put, including its retries, has
                                // completed.
                                scanFeedbackService.put(
                                    state.scanType,
                                    deliveryId,
                                    event.text
                                )
                            }
                                .retryExponential(1)
                                .andThen(
                                    deliveryRepo.deliveryOnce(deliveryId)
                                        .map { it.value() }
                                )
                                .toObservable()
                                .flatMap { delivery ->
                                    val actionName = when (state.scanType) {
                                        ScanType.BAG_SCAN, ScanType.PACKAGE_SCAN -> "bag_scan.cant_scan.other.submit_tapped"
                                        ScanType.ITEM_SCAN -> "item_scan.cant_scan.other.submit_tapped"
                                        // An UNKNOWN type only skips the analytics call. The step
                                        // update and the THANKS screen still follow.
                                        ScanType.UNKNOWN -> {
                                            Timber.e("ScanFeedbackVM: Unknown scan type: ${state.flow}, ${delivery.clientSettings.instructSteps}")
                                            null
                                        }
                                    }
                                    // A null actionName means no event is tracked.
                                    actionName?.let { action ->
                                        analyticsApi.trackDeliveryScanEvent(
                                            action,
                                            batchId,
                                            deliveryId,
                                            null
                                        )
                                    }

                                    // Mark the delivery scan step as done before showing the thanks screen
                                    val steps = nextStep(
                                        steps = delivery.clientSettings.instructSteps,
                                        currentIndex = delivery.clientSettings.instructSteps.indexOfFirst { step -> step.type.isDeliveryScan() },
                                        currentState = StepState.DONE
                                    )
                                    // The step update must finish before Loading(false) and the
                                    // THANKS state are emitted. If it or any earlier step fails,
                                    // onErrorResumeNext turns the failure into an Error result, so
                                    // the flow stays FEEDBACK and a new click can retry. The
                                    // THANKS state takes its scanType from the constructor value.
                                    updateInstructStepsCompletable(deliveryRepo, steps, deliveryId)
                                        .andThen(Observable.just<ScanFeedbackResult>(
                                            ScanFeedbackResult.Loading(false),
                                            ScanFeedbackResult.ScreenLoad(
                                                ScanFeedbackState(
                                                    isLoading = false,
                                                    flow = ScanFeedbackState.Flow.THANKS,
                                                    scanType = scanType,
                                                    title = ResourceText(R.string.dsf_title_2),
                                                    body = ResourceText(R.string.dsf_body_2),
                                                    bottomBtn = ResourceText(R.string.dsf_btn_2)
                                                )
                                            )
                                        ))
                                }
                                .startWith(Observable.just(ScanFeedbackResult.Loading(true)))
                        }
                        // Nothing is emitted here. Closing is delegated to the CloseOnThanks
                        // handler by pushing that event back through processInput.
                        ScanFeedbackState.Flow.THANKS -> {
                            processInput(ScanFeedbackEvent.CloseOnThanks())
                            Observable.empty()
                        }
                    }
                }.onErrorResumeNext { Observable.just(ScanFeedbackResult.Error(it)) }
            },

            events.ofType(ScanFeedbackEvent.CloseOnThanks::class.java)
                .switchMap { event ->
                    viewState.filter {
                        // Waits until the state is in the THANKS flow. take(1) limits each
                        // CloseOnThanks to a single Finish, and switchMap drops an earlier wait
                        // that is still pending.
                        it.flow == ScanFeedbackState.Flow.THANKS
                    }.take(1).flatMap { state ->
                        val actionName = when (state.scanType) {
                            ScanType.BAG_SCAN, ScanType.PACKAGE_SCAN -> "bag_scan.cant_scan.other.continue_tapped"
                            ScanType.ITEM_SCAN -> "item_scan.cant_scan.other.continue_tapped"
                            ScanType.UNKNOWN -> {
                                Timber.e("ScanFeedbackVM: Unknown scan type: ${state.flow}")
                                null
                            }
                        }
                        // The tracked names use "continue_tapped", whereas the feedback submit
                        // uses "submit_tapped". UNKNOWN again tracks nothing.
                        actionName?.let {
                            analyticsApi.trackDeliveryScanEvent(
                                it,
                                batchId,
                                deliveryId,
                                null
                            )
                        }

                        // This result leaves the state unchanged through the else branch of
                        // updateStateWithResult. resultsToEffects is what turns it into the Finish
                        // effect.
                        Observable.just(
                            ScanFeedbackResult.Effect(
                                ScanFeedbackEffect.Finish()
                            )
                        )
                    }
                },

            events.ofType(ScanFeedbackEvent.RemoveAlert::class.java)
                .map { ScanFeedbackResult.RemoveAlert() },

            events.ofType(ScanFeedbackEvent.InputChanged::class.java)
                .flatMap {
                    // Text that is empty or only whitespace gives an error validity, and anything
                    // else is Valid. Only the validity goes into state, not the text.
                    if (it.text.isBlank()) {
                        Observable.just(ScanFeedbackResult.InputChanged(Validity.Error(ResourceText(R.string.dsf_error))))
                    } else {
                        Observable.just(ScanFeedbackResult.InputChanged(Validity.Valid))
                    }
                }
        )
    }

    override fun resultsToEffects(results: Observable<ScanFeedbackResult>): Observable<out ScanFeedbackEffect> {
        // concatMap keeps effects in the order their results arrived. Results that are not Effect
        // are dropped.
        return results.concatMap {
            if (it is ScanFeedbackResult.Effect) {
                Observable.just(it.effect)
            } else Observable.empty()
        }
    }

    /**
     * Maps any throwable to an Error result. updateStateWithResult turns that into isLoading false
     * with the throwable stored.
     */
    override fun errorResult(e: Throwable): ScanFeedbackResult {
        return ScanFeedbackResult.Error(e)
    }

    override fun updateStateWithResult(
        viewState: ScanFeedbackState,
        result: ScanFeedbackResult
    ): ScanFeedbackState {
        // ScreenLoad swaps in a whole new state, while the other branches copy the current state
        // and change one or two fields. Results with no branch, such as Effect, leave the state as
        // it is.
        return when (result) {
            is ScanFeedbackResult.ScreenLoad -> result.state
            is ScanFeedbackResult.Error -> {
                // Loading is stopped together with storing the error, so a failed submit never
                // leaves the spinner showing. The flow and validity are kept.
                viewState.copy(
                    isLoading = false,
                    throwable = result.throwable
                )
            }
            is ScanFeedbackResult.RemoveAlert -> {
                // Clears only the stored error. isLoading and flow stay as they were.
                viewState.copy(
                    throwable = null
                )
            }
            is ScanFeedbackResult.Loading -> {
                viewState.copy(
                    isLoading = result.isLoading
                )
            }
            is ScanFeedbackResult.InputChanged -> {
                viewState.copy(validity = result.validity)
            }
            else -> viewState
        }
    }
}
