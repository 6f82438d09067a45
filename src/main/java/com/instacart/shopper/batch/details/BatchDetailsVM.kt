/*
 * Drives the batch details screen through an MVI loop: incoming events become results, results
 * update a BatchDetailsState of details and alert, and results that wrap an effect are forwarded
 * to the effect stream. Loading, going back and translation clicks call into the use case, go-back
 * helper and translation repository; the other events map straight to an alert or an effect. Alert
 * actions built here feed events back through processInput, so a dismissed alert always clears
 * itself with ClearAlertSpecEvent. Translation clicks are resolved against the current rows by
 * spec hashKey and patch just the clicked row's state.
 */
package com.instacart.shopper.batch.details

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.organisms.specs.AlertSpec
import com.instacart.shopper.batch.details.models.BatchDetails
import com.instacart.shopper.batch.details.models.BatchDetailsEffect
import com.instacart.shopper.batch.details.models.BatchDetailsEvent
import com.instacart.shopper.batch.details.models.BatchDetailsResult
import com.instacart.shopper.batch.details.models.BatchDetailsState
import com.instacart.shopper.batch.details.models.TranslationRow
import com.instacart.shopper.batch.details.usecase.DefaultGoBack
import com.instacart.shopper.batch.details.usecase.getbatchdetails.GetBatchDetails
import com.instacart.shopper.core.errors.toAlertSpec
import com.instacart.shopper.core.errors.toPresentableError
import com.instacart.shopper.core.utils.android.R
import com.instacart.shopper.delivery.translation.TranslatedTextSpec
import com.instacart.shopper.delivery.translation.TranslationRepoImpl
import com.instacart.shopper.delivery.translation.translationitem.nextStateOnClick
import com.instacart.shopper.demo.DemoModeApi
import com.instacart.shopper.ext.CollectionExt
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.navigation.helper.BatchSupportType
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler

/**
 * Starts with no batch details and no alert, so the screen shows nothing until a LoadScreenEvent
 * result arrives.
 */
class BatchDetailsVM(
    val batchSupportType: BatchSupportType,
    val getBatchDetails: GetBatchDetails,
    val goBack: DefaultGoBack,
    val demoModeApi: DemoModeApi,
    val translationRepo: TranslationRepoImpl,
    val ioScheduler: Scheduler
) : MviVM<MviEvent, MviResult, BatchDetailsState, MviEffect>(BatchDetailsState(null, null)) {

    /**
     * Fallback for stream errors: any throwable becomes an alert whose action dismisses it by
     * clearing the alert, without reloading.
     */
    override fun errorResult(throwable: Throwable): MviResult {
        return BatchDetailsResult.AlertSpecResult(
            throwable.toAlertSpec {
                processInput(BatchDetailsEvent.ClearAlertSpecEvent())
            }
        )
    }

    /**
     * Each event type is handled on its own branch and the branches are merged. LoadScreenEvent
     * and GoBackEvent use switchMap, so a repeat event cancels the previous in-flight load or
     * go-back. Translation clicks are moved to ioScheduler before the repository work.
     */
    override fun eventToResults(shared: Observable<MviEvent>): Observable<MviResult> {
        return Observable.mergeArray(

            shared.ofType(BatchDetailsEvent.LoadScreenEvent::class.java)
                .switchMap { batchDetails() },

            shared.ofType(BatchDetailsEvent.RouteEvent::class.java)
                .map { BatchDetailsResult.EffectResult(BatchDetailsEffect.RouteEffect(it.route, finishActivity = false)) },

            shared.ofType(BatchDetailsEvent.CancelBatchRequestEvent::class.java)
                .map { BatchDetailsResult.EffectResult(BatchDetailsEffect.CancelBatchEffect(it.route)) },

            shared.ofType(BatchDetailsEvent.CancelBatchSuccessEvent::class.java)
                .map { BatchDetailsResult.EffectResult(BatchDetailsEffect.RouteEffect(Route.Home(), finishActivity = true)) },

            shared.ofType(BatchDetailsEvent.CancelBatchContactSupportEvent::class.java)
                .map {
                    // In demo mode contacting support is blocked with the same self-clearing alert
                    // used for ActionDisabledInDemoModeEvent instead of routing anywhere.
                    if (demoModeApi.isDemoMode) {
                        BatchDetailsResult.AlertSpecResult(
                            alertSpec = AlertSpec(
                                title = ResourceText(R.string.text_hey_excl),
                                description = ResourceText(R.string.text_demo_functiondisabled),
                                primaryAction = AlertSpec.Action(
                                    label = ResourceText(R.string.ok),
                                    onClick = { processInput(BatchDetailsEvent.ClearAlertSpecEvent()) }
                                ),
                                onDismissRequest = { processInput(BatchDetailsEvent.ClearAlertSpecEvent()) }
                            )
                        )
                    } else {
                        // Resolve the support type by its screen, falling back to UNKNOWN
                        val supportType = BatchSupportType.values()
                            .firstOrNull { it.screen == batchSupportType.screen } ?: BatchSupportType.UNKNOWN
                        // Help center opens on top of this screen; unlike a successful cancel,
                        // which routes home and finishes the activity.
                        BatchDetailsResult.EffectResult(
                            BatchDetailsEffect.RouteEffect(
                                route = Route.HelpCenter.Screen(supportType.screen, supportType.accessPoint),
                                finishActivity = false
                            )
                        )
                    }
                },

            shared.ofType(BatchDetailsEvent.GoBackEvent::class.java)
                .switchMap {
                    // Each emission from the go-back use case yields a FinishActivityEffect; if it
                    // completes empty the activity stays open.
                    goBack.invoke()
                        .map { BatchDetailsResult.EffectResult(BatchDetailsEffect.FinishActivityEffect()) }
                },

            shared.ofType(BatchDetailsEvent.ClearAlertSpecEvent::class.java)
                .map { BatchDetailsResult.AlertSpecResult(null) },

            shared.ofType(BatchDetailsEvent.AlertSpecEvent::class.java)
                .map { BatchDetailsResult.AlertSpecResult(it.alertSpec) },

            shared.ofType(BatchDetailsEvent.ActionDisabledInDemoModeEvent::class.java)
                .map {
                    // Fired when the UI reports a demo-disabled action; OK and dismiss both clear
                    // the alert.
                    BatchDetailsResult.AlertSpecResult(
                        alertSpec = AlertSpec(
                            title = ResourceText(R.string.text_hey_excl),
                            description = ResourceText(R.string.text_demo_functiondisabled),
                            primaryAction = AlertSpec.Action(
                                label = ResourceText(R.string.ok),
                                onClick = { processInput(BatchDetailsEvent.ClearAlertSpecEvent()) }
                            ),
                            onDismissRequest = { processInput(BatchDetailsEvent.ClearAlertSpecEvent()) }
                        )
                    )
                },

            shared.ofType(BatchDetailsEvent.OpenMapAppEvent::class.java)
                .map { BatchDetailsResult.EffectResult(BatchDetailsEffect.OpenMapAppEffect(it.address)) },

            shared.ofType(BatchDetailsEvent.CallCustomerEvent::class.java)
                .map { BatchDetailsResult.EffectResult(BatchDetailsEffect.CallCustomerEffect(it.deliveryId)) },

            shared.ofType(BatchDetailsEvent.TranslationTextClicked::class.java).observeOn(ioScheduler)
                .flatMap { result ->
                    val nextState = result.spec.state.nextStateOnClick()
                    // A retry is attempted only when the clicked spec was FAILED. Download
                    // emissions are discarded, so this branch adds a result only on error, putting
                    // the row back to FAILED.
                    val retryObservable =
                        if (result.spec.state == TranslatedTextSpec.State.FAILED) {
                            // The download is requested for the single original text of the
                            // clicked row.
                            translationRepo.downloadTranslation(listOf(result.originalText), true)
                                .flatMap { Observable.empty<BatchDetailsResult>() }
                                .onErrorResumeNext {
                                    Observable.just(
                                        BatchDetailsResult.TranslationTextClicked(
                                            result.spec.copy(state = TranslatedTextSpec.State.FAILED)
                                        )
                                    )
                                }
                        } else {
                            Observable.empty<BatchDetailsResult>()
                        }
                    // concat guarantees the row first shows its next state (e.g. FAILED moving to
                    // its next state) before any retry failure can reset it to FAILED.
                    Observable.concat(
                        Observable.just(
                            BatchDetailsResult.TranslationTextClicked(result.spec.copy(state = nextState))
                        ),
                        retryObservable
                    )
                }
        )
    }

    /**
     * Only EffectResult carries a one-off effect; every other result changes state only.
     */
    override fun resultsToEffects(shared: Observable<MviResult>): Observable<MviEffect> {
        return Observable.mergeArray(
            shared.ofType(BatchDetailsResult.EffectResult::class.java).map { it.effect }
        )
    }

    override fun updateStateWithResult(
        state: BatchDetailsState,
        result: MviResult
    ): BatchDetailsState {
        // Every result produced in this VM is a BatchDetailsResult, so the cast holds for them;
        // any other MviResult would throw here.
        result as BatchDetailsResult
        return when (result) {

            is BatchDetailsResult.GetBatchDetailsResult -> {
                // Replaces the whole details, including rows whose translation state changed
                // earlier.
                state.copy(batchDetails = result.batchDetails)
            }

            is BatchDetailsResult.AlertSpecResult -> {
                // A null alertSpec hides the alert; this is how ClearAlertSpecEvent takes effect.
                state.copy(alertSpec = result.alertSpec)
            }

            is BatchDetailsResult.TranslationTextClicked -> {
                val spec = result.spec
                // Finds the first TranslationRow whose spec hashKey matches; non-translation rows
                // never match. Null when details have not loaded yet.
                val index = state.batchDetails?.items?.indexOfFirst {
                    (it as? TranslationRow)?.spec?.hashKey == spec.hashKey }
                // indexOfFirst gives -1 when no row matches, e.g. a click result arriving after
                // the list was reloaded without that row; the state is then returned unchanged.
                if (index != null && index > -1) {
                    // Safe to assert: a non-null index implies batchDetails was non-null.
                    val batchDetails = state.batchDetails!!
                    // Only the state is taken from the result; the row keeps its own spec
                    // otherwise, so stale fields in the clicked spec do not overwrite the list.
                    val items = CollectionExt.replaceAt(
                        index,
                        batchDetails.items,
                        TranslationRow(spec = (batchDetails.items[index] as TranslationRow).spec.copy(state = result.spec.state))
                    )
                    // Rebuilt from just items and screenTitle, so BatchDetails is expected to hold
                    // nothing else worth keeping.
                    val newBatchDetails = BatchDetails(items = items,
                        screenTitle = batchDetails.screenTitle)
                    state.copy(batchDetails = newBatchDetails)
                } else {
                    state
                }
            }

            else -> state
        }
    }

    /**
     * Passes processInput to the use case so it can push events back into this VM. Each emitted
     * details value becomes a GetBatchDetailsResult; a failure ends the stream with a single alert
     * result instead of an error.
     */
    private fun batchDetails(): Observable<MviResult> {
        return getBatchDetails.batchDetails(::processInput)
            .map<MviResult> { batchDetails ->
                BatchDetailsResult.GetBatchDetailsResult(batchDetails)
            }.onErrorReturn { err ->
                BatchDetailsResult.AlertSpecResult(
                    alertSpec = err.toPresentableError().toAlertSpec {
                        // Clearing first hides the alert before the retry starts, so a second
                        // failure shows a fresh alert rather than leaving the old one.
                        processInput(BatchDetailsEvent.ClearAlertSpecEvent())
                        // Reloads through the normal event path, so switchMap cancels any load
                        // still running.
                        processInput(BatchDetailsEvent.LoadScreenEvent())
                    }
                )
            }
    }

}
