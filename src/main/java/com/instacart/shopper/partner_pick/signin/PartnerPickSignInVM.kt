/*
 * Runs a four-digit PIN sign-in screen as an MVI view model. eventToResults turns key presses and
 * button taps into results, resultsToEffects turns those results into one-shot UI effects, and
 * updateStateWithResult folds them into the view state. The PIN being typed lives only in that
 * state's currentPin, which the digit and backspace handlers read once with viewState.take(1). The
 * fourth digit starts a sign-in or a batch reassignment through the repo. On success the screen
 * either finishes or calls transitionBatchAndNavigate to advance the batch and resolve the next
 * route. Failures become display errors, and those are shown as sheets only after the UI reports
 * that the error animation has completed.
 */
package com.instacart.shopper.partner_pick.signin

import android.content.res.Resources

import com.instacart.shopper.partner_pick.PartnerPickRouletteImpl

import com.instacart.telvaren.v2.batch.postshopping.ISPSWorkflowStateActivityController
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.data.batch.ISBatchType
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.omega.OmegaEngine
import com.instacart.shopper.omega.OmegaTargetRouteResolverImpl
import com.instacart.shopper.partner.pick.impl.R
import com.instacart.shopper.state.ISWorkflowStateMachine.TargetStep
import com.telvaren.jobs.BaseJob
import com.telvaren.jobs.JobQueue
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISLce.Content
import com.telvaren.mvi.ISLce.Error
import com.telvaren.mvi.ISLce.Loading
import com.telvaren.mvi.ISMviVM

import io.reactivex.rxjava3.core.Observable

import javax.inject.Named

/**
 * batchId may be null, but every path that runs with transitionBatch set to true calls
 * requireNotNull on it. The initial state shows the forgot-PIN option when a batch is present or
 * when the config asks for it.
 */
class PartnerPickSignInVM(
    @Named("batch_id") private val batchId: Long?,
    @Named("pin_transition_batch") private val transitionBatch: Boolean,
    private val extras: LinkedHashMap<String, @JvmSuppressWildcards Any>?,
    private val config: PartnerPickSignInConfig?,
    private val repo: PartnerPickSignInRepoImpl,
    private val resources: Resources,
    private val jobQueue: JobQueue<BaseJob>,
    private val workflowStateActivityControllerFactory: ISPSWorkflowStateActivityController.Factory,
    private val batchRepo: ISBatchRepoApi,
    private val omegaEngine: OmegaEngine,
    private val omegaRouteResolver: OmegaTargetRouteResolverImpl,
    private val analyticsApi: AnalyticsApi,
    private val roulette: PartnerPickRouletteImpl,
) : ISMviVM<PartnerPickSignInEvent, PartnerPickSignInResult, PartnerPickSignInState, PartnerPickSignInEffect>(
    PartnerPickSignInState(
        forgotPinVisible = batchId != null || config?.forgotPinVisible == true
    )
) {

    /**
     * The receiver may be null, in which case the reason is "unknown". A null return happens only
     * when there is no batch and the config gives no resource id. That null makes toDisplayError
     * build an Info sheet with no secondary button instead of a Confirm sheet.
     */
    private fun PartnerPickSignInError?.proceedWithoutPinData(): PartnerPickSignInDisplayError.ProceedWithoutPinData? {
        // The event is only built here, not tracked. It travels inside the Confirm error as
        // secondaryButtonEvent and is tracked when a ProceedWithoutPinEvent carrying it arrives.
        val event = AnalyticsEvent(
            "partner_pick.associate.pin_entry.tapped_continue_without_pin",
            properties = mapOf(
                "reason" to (this?.proceedWithoutPinReason ?: "unknown"),
                "context" to extras?.get("screen_context")
            )
        )

        // With a batch the secondary button is always offered; otherwise the config decides.
        val res = if (batchId != null) {
            R.string.is_partnerPickSignInSheet_buttonSecondary
        } else {
            config?.proceedWithoutPinResId
        }
        return res?.let { PartnerPickSignInDisplayError.ProceedWithoutPinData(it, event) }
    }

    /**
     * Five event streams are merged, one per event type. Each handler emits results wrapped in
     * ISLce so that the reducer and the effect mapper can react to loading as well as to content.
     */
    override fun eventToResults(shared: Observable<PartnerPickSignInEvent>): Observable<ISLce<PartnerPickSignInResult>> {
        return Observable.mergeArray(
            shared.ofType(PartnerPickSignInEvent.ForgotPin::class.java)
                .map {
                    // The precedence here is reversed from proceedWithoutPinData: the config's
                    // resource id wins, and the default button text is used only when the config
                    // or its id is null.
                    Content(
                        PartnerPickSignInResult.ForgotPin(
                            config?.proceedWithoutPinResId ?: R.string.is_partnerPickSignInSheet_buttonSecondary
                        )
                    )
                },

            shared.ofType(PartnerPickSignInEvent.BackspacePressed::class.java)
                .switchMap {
                    // dropLast on an empty PIN returns "", so a backspace with nothing typed still
                    // emits a result with an empty PIN.
                    viewState.take(1).map {
                            PartnerPickSignInResult.BackspacePressed(
                                currentPin = it.currentPin.dropLast(1)
                            )
                        }
                        .map { result -> Content(result) }
                },

            shared.ofType(PartnerPickSignInEvent.DigitEntered::class.java)
                .switchMap { event ->
                    viewState.take(1).switchMap { state ->
                        val currentPin = state.currentPin + event.digit

                        // Worked example: with state "123" and the digit "4", currentPin becomes
                        // "1234" and sign-in starts. A shorter PIN only updates the dots.
                        when {
                            currentPin.length == 4 -> {
                                // The reassignment path is used only when the roulette flag is on
                                // and a batch id exists. Otherwise signIn is called with batchId,
                                // which may be null.
                                val signIn = if (roulette.reassignBatchOnSignIn() && batchId != null) {
                                    repo.reassignBatchToPartnerPicker(currentPin, batchId)
                                } else {
                                    repo.signIn(batchId, currentPin)
                                }
                                // andThen subscribes to the follow-up only after the sign-in
                                // completes without an error. defer delays building the transition
                                // observable until that moment, so no batch work starts for a
                                // rejected PIN.
                                val postSignIn = signIn.andThen(
                                        Observable.defer {
                                            if (transitionBatch) {
                                                // If this throws, the exception flows into
                                                // onErrorResumeNext below. It is not a
                                                // PartnerPickSignInException, so error is null and
                                                // the result is a SignInFailure whose display error
                                                // is null. Errors from transitionBatchAndNavigate
                                                // end up the same way.
                                                val id = requireNotNull(batchId) { "BatchId required when transitionBatch is true" }
                                                transitionBatchAndNavigate(id, currentPin)
                                            } else {
                                                Observable.just(PartnerPickSignInResult.Finish(currentPin = currentPin))
                                            }
                                        }
                                    )
                                    .onErrorResumeNext { throwable ->
                                        val error = (throwable as? PartnerPickSignInException)?.error
                                        // For this error only, the signed-in driver's first name
                                        // is loaded and passed as a format argument for the error
                                        // title.
                                        if (error == PartnerPickSignInError.ALREADY_SIGNED_IN) {
                                            repo.driverRepo.singleDriver()
                                                .toObservable()
                                                .map { driver ->
                                                    PartnerPickSignInResult.SignInFailure(
                                                        error = error.toDisplayError(
                                                            resources,
                                                            error.proceedWithoutPinData(),
                                                            driver.firstName
                                                        ),
                                                    )
                                                }
                                        } else {
                                            // This also covers throwables that are not
                                            // PartnerPickSignInException. For those, error is
                                            // null, toDisplayError returns null, and
                                            // resultsToEffects later emits no sheet when the
                                            // animation finishes.
                                            Observable.just(
                                                PartnerPickSignInResult.SignInFailure(
                                                    error = error.toDisplayError(
                                                        resources,
                                                        error?.proceedWithoutPinData()
                                                    )
                                                )
                                            )
                                        }
                                    }
                                    .cast(PartnerPickSignInResult::class.java)
                                    .map { result -> Content(result) }

                                // The order matters. DigitEntered fills the fourth dot first,
                                // Loading then sets the loading flag, and concatWith subscribes to
                                // the sign-in only after both have been emitted.
                                Observable.fromArray<ISLce<PartnerPickSignInResult>>(
                                    Content(
                                        PartnerPickSignInResult.DigitEntered(
                                            currentPin = currentPin,
                                        ),
                                    ),
                                    Loading(),
                                ).concatWith(postSignIn)
                            }

                            else -> {
                                // While the state still holds four digits, any further digit is
                                // dropped here. The PIN is reset to "" only by
                                // ErrorAnimationComplete in updateStateWithResult.
                                if (currentPin.length > 4) {
                                    Observable.empty()
                                } else {
                                    Observable.just(
                                        PartnerPickSignInResult.DigitEntered(
                                            currentPin = currentPin
                                        )
                                    ).map { result ->
                                        Content(result)
                                    }
                                }
                            }
                        }
                    }
                },

            shared.ofType(PartnerPickSignInEvent.ErrorAnimationComplete::class.java)
                .map { Content(PartnerPickSignInResult.ErrorAnimationComplete(it.error)) },

            shared.ofType(PartnerPickSignInEvent.ProceedWithoutPinEvent::class.java)
                .switchMap {
                    // The analytics event is tracked as a side effect when the tap is handled,
                    // before any result is emitted.
                    with(it) {
                        secondaryButtonEvent?.let { event -> analyticsApi.track(event) }

                        // Without a transition the screen finishes with a null PIN. With one,
                        // Loading comes first and then the Navigate result from
                        // transitionBatchAndNavigate.
                        if (!transitionBatch) {
                            Observable.just(Content(PartnerPickSignInResult.Finish(currentPin = null)))
                        } else {
                            transitionBatchAndNavigate(
                                batchId = requireNotNull(batchId) { "BatchId required when transitionBatch is true" },
                                currentPin = null
                            )
                                .cast(PartnerPickSignInResult::class.java)
                                .map<ISLce<PartnerPickSignInResult>> { result -> Content(result) }
                                .startWithItem(Loading())
                        }
                    }
                }
        )
    }

    /**
     * Returns null for a null error. Otherwise it picks Confirm when there is data for a
     * proceed-without-PIN button and Info when there is none. formatArgs are applied only to the
     * title string, and the title, subtitle and button ids come from the error itself.
     */
    private fun PartnerPickSignInError?.toDisplayError(
        resources: Resources,
        proceedWithoutPinData: PartnerPickSignInDisplayError.ProceedWithoutPinData?,
        vararg formatArgs: String,
    ): PartnerPickSignInDisplayError? {
        if (this == null) {
            return null
        }
        return if (proceedWithoutPinData != null) {
            PartnerPickSignInDisplayError.Confirm(
                _title = resources.getString(titleResId, *formatArgs),
                _subtitleResId = subtitleResId,
                _primaryButtonResId = buttonResId,
                secondaryButtonResId = proceedWithoutPinData.buttonResId,
                secondaryButtonEvent = proceedWithoutPinData.event
            )
        } else {
            PartnerPickSignInDisplayError.Info(
                _title = resources.getString(titleResId, *formatArgs),
                _subtitleResId = subtitleResId,
                _primaryButtonResId = buttonResId
            )
        }
    }

    /**
     * Only Content results produce effects, while Loading and Error are left to the reducer.
     * concatMap keeps the effects in the same order as the results.
     */
    override fun resultsToEffects(shared: Observable<ISLce<PartnerPickSignInResult>>): Observable<PartnerPickSignInEffect> {
        return Observable.mergeArray(
            shared.ofType(ISLce.Content::class.java)
                .concatMap {
                    // Every result subtype is matched here, so adding a new one to the sealed type
                    // means adding a branch.
                    when (val result = it.contentPacket as PartnerPickSignInResult) {
                        is PartnerPickSignInResult.ForgotPin -> {
                            Observable.just(
                                PartnerPickSignInEffect.ShowConfirmErrorSheet(
                                    PartnerPickSignInDisplayError.Confirm(
                                        _title = resources.getString(R.string.is_partnerPickSignInSheet_titleForgotPin),
                                        _subtitleResId = R.string.is_partnerPickSignInSheet_subtitleForgotPin,
                                        secondaryButtonEvent = AnalyticsEvent(
                                            "partner_pick.associate.pin_entry.tapped_continue_without_pin",
                                            properties = mapOf(
                                                "reason" to "forgot_pin",
                                                "context" to extras?.get("screen_context")
                                            )
                                        ),
                                        _primaryButtonResId = com.instacart.shopper.core.utils.android.R.string.text_try_again,
                                        secondaryButtonResId = result.proceedWithoutPinResId
                                    )
                                )
                            )
                        }

                        is PartnerPickSignInResult.DigitEntered -> {
                            // The effect carries the index of the slot just filled. For example,
                            // the PIN "12" gives index 1.
                            Observable.just(PartnerPickSignInEffect.DigitEntered(result.currentPin.length - 1))
                        }

                        is PartnerPickSignInResult.BackspacePressed -> {
                            // The effect carries the index of the slot just cleared. For example,
                            // "12" becoming "1" gives index 1, and a backspace on an empty PIN
                            // gives 0.
                            Observable.just(PartnerPickSignInEffect.DigitDeleted(result.currentPin.length))
                        }

                        is PartnerPickSignInResult.Finish -> {
                            Observable.just(PartnerPickSignInEffect.Finish(result.currentPin))
                        }

                        is PartnerPickSignInResult.SignInFailure -> {
                            Observable.just(PartnerPickSignInEffect.SignInFailure(result.error))
                        }

                        is PartnerPickSignInResult.ErrorAnimationComplete -> {
                            // A null display error, from an unmapped failure, yields no sheet at
                            // all.
                            result.error?.let {
                                val effect = when (it) {
                                    is PartnerPickSignInDisplayError.Info ->
                                        PartnerPickSignInEffect.ShowInfoErrorSheet(it)

                                    is PartnerPickSignInDisplayError.Confirm ->
                                        PartnerPickSignInEffect.ShowConfirmErrorSheet(it)
                                }
                                Observable.just(effect)
                            } ?: Observable.empty()
                        }

                        is PartnerPickSignInResult.Navigate -> {
                            Observable.just(PartnerPickSignInEffect.Navigate(result.route, result.currentPin))
                        }
                    }
                }
        )
    }

    /**
     * Loads the batch once and advances its workflow to the next step. It then waits until the job
     * queue reports zero pending jobs and asks the omega engine for the current state of the
     * batch's machine. The result is a single Navigate to the route resolved from that state's
     * target. A null machineId raises IllegalArgumentException inside the chain, and this surfaces
     * as an error on the returned observable.
     */
    fun transitionBatchAndNavigate(
        batchId: Long,
        currentPin: String?,
    ): Observable<out PartnerPickSignInResult> {
        return batchRepo.batchOnce(batchId, true)
            .map { it.value() }
            .flatMap { batch ->
                // Moves the batch to the next workflow step, then waits until the job queue has no pending jobs.
                workflowStateActivityControllerFactory.create(
                    parentClass = when (batch.batchType) {
                        // The parent screen class passed to the workflow controller depends on the
                        // batch type. Pickup and picking-only batches map to AcceptISS, runner
                        // types map to AcceptRunner, and all other types map to the sign-in route
                        // itself.
                        ISBatchType.pickup, ISBatchType.picking_only ->
                            Route.Batch.AcceptISS::class.java

                        ISBatchType.runner_customer, ISBatchType.runner_driver ->
                            Route.Batch.AcceptRunner::class.java

                        else -> Route.PartnerPick.SignIn::class.java
                    },
                    batchId = batchId,
                ).updateBatchState(TargetStep.TARGET_STEP_NEXT)
                    .andThen(jobQueue.pendingJobCount())
                    .skipWhile { it != 0 }
                    .firstOrError()
                    .map { batch }
            }
            .flatMap { batch ->
                omegaEngine.currentState(
                        batch.machineId
                                ?: throw IllegalArgumentException("MachineId is null, ${batch.batchType}, ${batch.id}")
                )
                    .flatMap {
                        // The route comes from the target of the state machine's current state,
                        // read after the job queue has drained.
                        omegaRouteResolver.route(it.target)
                    }
            }
            .map { route -> PartnerPickSignInResult.Navigate(currentPin, route) }
            .toObservable()
    }

    /**
     * This is the reducer. Loading only raises the flag. Error clears loading but keeps the typed
     * PIN. Finish and Navigate clear loading and error but keep the PIN.
     */
    override fun updateStateWithResult(
        state: PartnerPickSignInState,
        result: ISLce<PartnerPickSignInResult>
    ): PartnerPickSignInState {
        return when (result) {
            is Loading -> {
                state.copy(loading = true)
            }

            is Error -> {
                state.copy(loading = false, error = result.throwable)
            }

            is Content -> {
                // SignInFailure and ForgotPin fall to the else branch, so after a failed sign-in
                // loading stays true and the PIN stays at four digits until the error animation
                // completes.
                when (val value = result.contentPacket) {
                    is PartnerPickSignInResult.DigitEntered -> {
                        state.copy(currentPin = value.currentPin)
                    }

                    is PartnerPickSignInResult.BackspacePressed -> {
                        state.copy(currentPin = value.currentPin)
                    }

                    is PartnerPickSignInResult.Finish -> {
                        state.copy(loading = false, error = null)
                    }

                    is PartnerPickSignInResult.Navigate -> {
                        state.copy(loading = false, error = null)
                    }

                    is PartnerPickSignInResult.ErrorAnimationComplete -> {
                        // Resetting the PIN to "" here is what lets the user type a new PIN after
                        // a failure, since digit entry ignores input once four digits are held.
                        state.copy(loading = false, currentPin = "", error = null)
                    }

                    else -> state
                }
            }
        }
    }
}
