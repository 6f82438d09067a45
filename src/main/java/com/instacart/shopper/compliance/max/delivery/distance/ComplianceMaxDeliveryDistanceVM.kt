/*
 * Runs a maximum-delivery-distance settings screen as an MVI view model. UI events pass through
 * eventToResults and become results, and updateStateWithResult folds those results into one
 * immutable state. Loading fetches the screen model through the proto API and combines it with the
 * stepper state stream from StepperStateRepo, so each stepper change re-renders the content
 * through the transformer. Stepper edits go to the repo at once and are saved after a 500 ms quiet
 * period, while explicit Save events save directly. Each save emits progress and completion
 * results, records submit analytics on success, and on failure shows a toast whose action sends
 * Save again.
 */
package com.instacart.shopper.compliance.max.delivery.distance

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.foundation.ToastResult
import com.instacart.shopper.analytics.structured.StructuredEventCompliancePreferenceMaxDistanceSubmit
import com.instacart.shopper.analytics.structured.StructuredEventCompliancePreferenceMaxDistanceViewAppear
import com.instacart.shopper.compliance.common.ui.R
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.core.utils.android.R as CoreR
import com.instacart.shopper.ext.toEmpty
import com.instacart.shopper.ids.compose.toast.ToastEffectSpec
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.api.ext.retryExponential
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.ofType
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.rx3.rxCompletable
import kotlinx.coroutines.rx3.rxSingle

/**
 * The injected scheduler drives only the auto-save timer, while network work uses protoApi's IO
 * dispatcher and computation scheduler. The state starts as a default
 * ComplianceMaxDeliveryDistanceState.
 */
class ComplianceMaxDeliveryDistanceVM(
    private val transformer: ComplianceMaxDeliveryDistanceTransformerImpl,
    private val protoApi: ComplianceMaxDeliveryDistanceProtoImpl,
    private val scheduler: Scheduler,
    private val stepperStateRepo: StepperStateRepo,
    private val analytics: ComplianceMaxDeliveryDistanceAnalyticsImpl
) : MviVM<ComplianceMaxDeliveryDistanceEvent, ComplianceMaxDeliveryDistanceResult, ComplianceMaxDeliveryDistanceState, MviEffect>(
    state = ComplianceMaxDeliveryDistanceState()
) {
    /**
     * Merges five event streams into one result stream. On load, stepper and save events,
     * switchMap disposes the previous event's work when a newer event of the same type arrives.
     * For example, a second stepper change within 500 ms drops the first change's pending
     * auto-save. Navigate and DismissError events map one-to-one to results.
     */
    override fun eventToResults(
        events: Observable<ComplianceMaxDeliveryDistanceEvent>
    ): Observable<ComplianceMaxDeliveryDistanceResult> = Observable.mergeArray(
        events.ofType<ComplianceMaxDeliveryDistanceEvent.ScreenLoad>()
            .switchMap {
                // The fetch runs as a Single on protoApi's IO dispatcher, and its retries are
                // scheduled on protoApi's computation scheduler.
                val screenWithRetry = rxSingle(protoApi.ioDispatcher) { protoApi.fetch() }
                    .retryExponential(1, scheduler = protoApi.computationScheduler)
                // combineLatest emits only after both sources have emitted. The fetch emits once,
                // so each later repo emission re-transforms the same screen model with the new
                // stepper state. The view-appear event fires once per successful fetch, and only
                // when the model has a stepper. isOnline is the inverse of editable.
                Observables.combineLatest(
                    screenWithRetry
                        .doOnSuccess { model ->
                            model.stepper?.let { stepper ->
                                analytics.analyticsApi.trackEvent(
                                    StructuredEventCompliancePreferenceMaxDistanceViewAppear(isOnline = !stepper.editable)
                                )
                            }
                        }
                        .toObservable(),
                    stepperStateRepo.observe()
                ) { screenState, stepperState ->
                    (screenState to stepperState)
                }
                    .map { (screenState, stepperState) ->
                        transformer.transform(
                            screenState,
                            stepperState.orElse(null),
                            ::processInput
                        ).let {
                            // The transformer receives processInput so the content it builds can
                            // send events back into this VM. An empty repo Optional becomes null.
                            ComplianceMaxDeliveryDistanceResult.ScreenLoad(it)
                        }
                    }
            },
        events.ofType<ComplianceMaxDeliveryDistanceEvent.StepperStateChanged>()
            .switchMap { state: ComplianceMaxDeliveryDistanceEvent.StepperStateChanged ->
                val manual: Observable<ComplianceMaxDeliveryDistanceResult> =
                    Observable.fromCallable { stepperStateRepo.update(state.stepperState) }.toEmpty()
                // Saves automatically once the stepper has been idle for a short delay
                val auto = Observable.timer(500, TimeUnit.MILLISECONDS, scheduler)
                    .flatMap({ save(state.stepperState) }, false)
                // The repo update and the 500 ms timer start together. The update comes back
                // through stepperStateRepo.observe() into the load stream. The timer saves only if
                // no newer StepperStateChanged event disposes it first.
                Observable.merge(manual, auto)
            },
        events.ofType<ComplianceMaxDeliveryDistanceEvent.Save>()
            .switchMap { save(it.stepperState) },
        events.ofType<ComplianceMaxDeliveryDistanceEvent.Navigate>()
            .map { ComplianceMaxDeliveryDistanceResult.Navigate(it.navigation) },
        events.ofType<ComplianceMaxDeliveryDistanceEvent.DismissError>()
            .map { ComplianceMaxDeliveryDistanceResult.Error(null) }
    )

    /**
     * Any error that reaches the result stream becomes an Error result, which the reducer turns
     * into an error spec.
     */
    override fun errorResult(throwable: Throwable): ComplianceMaxDeliveryDistanceResult = ComplianceMaxDeliveryDistanceResult.Error(throwable)

    /**
     * Only SaveInProgress sets isLoading to true, and ScreenLoad and SaveComplete clear it. An
     * Error result with a null throwable clears errorContentSpec, because the safe call yields
     * null.
     */
    override fun updateStateWithResult(oldState: ComplianceMaxDeliveryDistanceState, result: ComplianceMaxDeliveryDistanceResult) =
        when (result) {
            is ComplianceMaxDeliveryDistanceResult.Navigate -> oldState.copy(navigation = result.navigation)

            is ComplianceMaxDeliveryDistanceResult.ScreenLoad -> oldState.copy(
                uiState = oldState.uiState.copy(
                    isLoading = false,
                    content = result.content
                )
            )

            is ComplianceMaxDeliveryDistanceResult.Error -> oldState.copy(
                uiState = oldState.uiState.copy(
                    errorContentSpec = result.throwable?.toErrorSpec {
                        // Dismissing the error sends DismissError back into the VM, which emits
                        // Error(null) and clears the spec.
                        processInput(ComplianceMaxDeliveryDistanceEvent.DismissError)
                    }
                )
            )

            is ComplianceMaxDeliveryDistanceResult.SaveInProgress -> oldState.copy(
                uiState = oldState.uiState.copy(isLoading = true)
            )

            is ComplianceMaxDeliveryDistanceResult.SaveComplete -> oldState.copy(
                uiState = oldState.uiState.copy(isLoading = false)
            )

            is ComplianceMaxDeliveryDistanceResult.ShowToast -> oldState.copy(
                uiState = oldState.uiState.copy(
                    toastEffectSpec = result.toastEffectSpec
                )
            )
        }

    /**
     * On success, this emits SaveInProgress and then SaveComplete. On failure, it emits
     * SaveInProgress, then SaveComplete and ShowToast, so loading always ends.
     */
    private fun save(stepperState: StepperState): Observable<ComplianceMaxDeliveryDistanceResult> {
        val saveInProgress = rxCompletable(protoApi.ioDispatcher) { protoApi.save(stepperState) }
            .doOnComplete {
                // The submit event fires only after the save completes. A null checked value
                // counts as false and a null value as 0.0. For example, a previous value of 10 and
                // a new checked value of 15 give enabled true, value 15.0 and previous 10.0. The
                // previous value is null until one save has succeeded.
                analytics.analyticsApi.trackEvent(
                    StructuredEventCompliancePreferenceMaxDistanceSubmit(
                        maxDistanceEnabled = stepperState.checked ?: false,
                        maxDistanceValue = stepperState.value?.toDouble() ?: 0.0,
                        maxDistancePreviousValue = analytics.previousStepperState?.value?.toDouble()
                    )
                )
                // The baseline moves only after a successful save, so a failed attempt leaves the
                // previous value reported by the next submit unchanged.
                analytics.previousStepperState = stepperState
            }
            .andThen(Observable.just<ComplianceMaxDeliveryDistanceResult>(ComplianceMaxDeliveryDistanceResult.SaveComplete))
            .startWithItem(ComplianceMaxDeliveryDistanceResult.SaveInProgress)

        // On a failed save, finish loading and offer a retry toast
        return saveInProgress.onErrorResumeWith(
            Observable.just<ComplianceMaxDeliveryDistanceResult>(
                ComplianceMaxDeliveryDistanceResult.SaveComplete,
                ComplianceMaxDeliveryDistanceResult.ShowToast(
                    ToastEffectSpec(
                        message = ResourceText(R.string.failed_to_save_toast_text),
                        actionLabel = ResourceText(CoreR.string.text_try_again),
                        toastResult = {
                            if (it == ToastResult.ActionPerformed) {
                                // The toast action resends the stepper state captured by this
                                // failed save, not any later edit. Toast results other than
                                // ActionPerformed do nothing.
                                processInput(ComplianceMaxDeliveryDistanceEvent.Save(stepperState))
                            }
                        }
                    )
                )
            )
        )
    }
}
