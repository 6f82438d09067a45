/*
 * Drives a remove-batch form: UI events on eventStream become commands, which scan folds into an
 * ISRemoveBatchVS that is pushed to internalViewState. The stream first loads the batch's
 * cancellation options, then handles option picks, submission and confirmation. Submission and
 * confirmation both read the latest state from internalViewState. Confirmation posts a survey
 * response and then either unassigns the batch or routes to customer support. Any stream error
 * ends processing and leaves an error-dialog state, and onCleared disposes the subscription.
 */
package com.instacart.shopper.remove.batch

import androidx.lifecycle.ViewModel
import com.instacart.telvaren.v2.batch.ShopperSurveyRepoApiImpl
import com.instacart.rx.ext.takeLatestFrom
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.log.Codeowner_sharedshopper_remove_batchimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.ofType
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * batchId is used to load the batch, to tag the survey response and to unassign;
 * cancellationReasons supplies both option sets.
 */
class ISRemoveBatchVM internal constructor(
    private val cancellationReasons: CancellationReasonWrapper,
    private val batchId: Long,
    private val batchRepo: ISBatchRepoApi,
    private val surveyRepo: ShopperSurveyRepoApiImpl,
) : ViewModel() {

    /**
     * Input from the UI; the view model also pushes SubmitConfirmed into it itself, so that event
     * re-enters the same pipeline.
     */
    internal val eventStream = PublishRelay.create<ISRemoveBatchEvent>()
    private val compositeDisposable = CompositeDisposable()

    /**
     * Holds the latest reduced state, which submission and confirmation read; the error handler
     * falls back to a default ISRemoveBatchVS if nothing has been emitted yet.
     */
    internal val internalViewState = BehaviorRelay.create<ISRemoveBatchVS>()


    init {
        // Events are handled on the io scheduler, so state is emitted off the main thread; the
        // leading LoadOptions item makes the options load as soon as the view model is built.
        eventStream.observeOn(Schedulers.io())
            .startWithItem(ISRemoveBatchEvent.LoadOptions)
            .publish<ISRemoveBatchCommand> { events ->

                val optionSelection = events.ofType<ISRemoveBatchEvent.OptionSelected>()
                    .map { it.option }
                    .map { RemoveBatchOptionChoice(it) }
                    .map { ISRemoveBatchCommand.SelectOption(it) }

                val detailSelection = events.ofType<ISRemoveBatchEvent.DetailOptionSelected>()
                    .map { RemoveBatchOptionChoice(it.option, it.text) }
                    .map { ISRemoveBatchCommand.SelectOption(it) }

                // Example: with the default options and a choice set, this emits SubmitForm, which
                // shows the cancel prompt; with no choice it emits nothing.
                val submission = events.ofType<ISRemoveBatchEvent.SubmitForm>()
                    .takeLatestFrom(internalViewState)
                    .flatMap { vs ->

                        val hideBatchWithDetails =
                            vs.options.type == CancellationOptions.Type.HideWithCauseReasons && vs.choice?.option?.hasDetails == true
                        val requireConfirm = hideBatchWithDetails

                        // Hide-with-cause options that take details skip the cancel prompt:
                        // SubmitConfirmed is fed straight back into eventStream, and this branch
                        // itself emits nothing.
                        if (requireConfirm) {
                            eventStream.accept(ISRemoveBatchEvent.SubmitConfirmed)
                            Observable.empty()
                        } else if (vs.choice != null) {
                            //Continue
                            Observable.just(ISRemoveBatchCommand.SubmitForm)
                        } else {
                            //No Choice Made
                            Observable.empty()
                        }

                    }

                val cancellation = events.ofType<ISRemoveBatchEvent.SubmitConfirmed>()
                    .takeLatestFrom(internalViewState)
                    .flatMap { vs ->

                        val choice = vs.choice
                        // A confirmation with no choice made is dropped.
                        if (choice == null) {
                            Observable.empty()
                        } else {

                            val responses = surveyRepo.surveyResponsesEndpoint

                            // The survey payload holds the option text and the batch id, plus
                            // open_response only when details were entered.
                            val details: Map<String, Any> = buildMap {
                                put("response", choice.option.text)
                                put("survey_for_id", batchId)
                                choice.details?.let { put("open_response", it) }
                            }

                            // onErrorComplete lets a failed survey post fall through to the next
                            // step instead of stopping the removal.
                            val postResponse = responses.postShopperSurveyResponse(
                                "unassigned_batch_reason",
                                details
                            ).onErrorComplete()
                                .andThen(
                                    if (vs.options.type == CancellationOptions.Type.HideWithCauseReasons && choice.option.hasDetails) {
                                        // Hide-with-cause options with details are not unassigned
                                        // here; they go straight to customer support.
                                        Single.just(ISRemoveBatchCommand.CompleteForm(true))
                                    } else {
                                        // A successful unassign maps to CompleteForm(false), which
                                        // leads to the dashboard; the onErrorReturnItem below
                                        // turns any failure into CompleteForm(true), which leads
                                        // to customer support.
                                        batchRepo.unassignBatch(batchId)
                                            .toSingleDefault(ISRemoveBatchCommand.CompleteForm(false))
                                    }
                                )
                                .onErrorReturnItem(ISRemoveBatchCommand.CompleteForm(true))
                                .toObservable()

                            // concatArray emits UpdateRequestState(true) first, so the state shows
                            // removal in progress and an Active form before the network result
                            // arrives.
                            Observable.concatArray(
                                Observable.just(ISRemoveBatchCommand.UpdateRequestState(true)),
                                postResponse
                            )

                        }
                    }
                // switchMap drops an older load if another LoadOptions arrives; the batch's
                // hideWithCauseReasons flag picks which option set is shown.
                val loadOptions = events.ofType<ISRemoveBatchEvent.LoadOptions>()
                    .switchMap {
                        batchRepo.leanBatchOnce(batchId)
                            .toObservable()
                            .map { it.value().hideWithCauseReasons }
                            .map { hideWithCause ->
                                ISRemoveBatchCommand.LoadOptions(
                                    if (hideWithCause) cancellationReasons.hideWithCauseOptions else cancellationReasons.defaultCancellationOptions
                                )
                            }
                    }

                // All branches filter the one shared events stream set up by publish.
                Observable.mergeArray(
                    optionSelection,
                    detailSelection,
                    submission,
                    cancellation,
                    loadOptions
                )
            }
            .scan(ISRemoveBatchVS()) { vs, command ->
                return@scan when (command) {
                    is ISRemoveBatchCommand.LoadOptions -> vs.copy(options = command.options)
                    is ISRemoveBatchCommand.SelectOption -> {

                        // A choice whose option is not in the loaded set is ignored, so picks made
                        // before the options load, or taken from the other set, change nothing.
                        val choice = command.choice

                        //Has to exist in this flavor!
                        if (vs.options.options.contains(choice.option)) {
                            vs.copy(choice = choice)
                        } else {
                            vs
                        }
                    }
                    is ISRemoveBatchCommand.UpdateRequestState -> {

                        val updateVs = vs.copy(isBatchBeingRemoved = command.isActive)

                        // Reset the form state while the removal request is active.
                        if (command.isActive) {
                            // Only activation changes formState; UpdateRequestState(false) just
                            // clears the flag.
                            updateVs.copy(
                                formState = ISRemoveBatchVS.State.Active
                            )
                        } else {
                            updateVs
                        }
                    }
                    is ISRemoveBatchCommand.SubmitForm -> {
                        vs.copy(formState = ISRemoveBatchVS.State.ShowCancelPrompt)
                    }
                    is ISRemoveBatchCommand.CompleteForm -> {
                        // Both outcomes clear isBatchBeingRemoved; true routes to customer support
                        // and false to the dashboard.
                        if (command.requiresCustomerSupport) {
                            vs.copy(
                                isBatchBeingRemoved = false,
                                formState = ISRemoveBatchVS.State.MoveToCustomerSupport
                            )
                        } else {
                            vs.copy(
                                isBatchBeingRemoved = false,
                                formState = ISRemoveBatchVS.State.MoveToDashboard
                            )
                        }
                    }
                }
            }
            .subscribe(
                { internalViewState.accept(it) },
                { err ->
                    val cVS = internalViewState.value ?: ISRemoveBatchVS()
                    // An error ends the Rx chain, so no further events are reduced after this
                    // state.
                    internalViewState.accept(
                        cVS.copy(
                            formState = ISRemoveBatchVS.State.ShowErrorDialog
                        )
                    )
                    val team = Codeowner_sharedshopper_remove_batchimpl.CODEOWNER
                    // Uses the team's logger when a code owner is set, otherwise TimberLogger.
                    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                    logger.e(err)
                }
            )
            .addTo(compositeDisposable)

    }

    override fun onCleared() {
        super.onCleared()
        // Disposes the state subscription built in init.
        compositeDisposable.clear()
    }
}
