/*
 * Drives the shopper verification screen as an MVI view model: events become results wrapped in
 * loading, content or error, a reducer turns results into the screen state, and some results
 * become one-off effects. Screen load fetches the driver and shows medium selection. A code
 * request sends a code through the chosen medium and moves to code entry. Typed input is collected
 * until it reaches six characters, then redeemed, and success closes the screen with the access
 * token. Code requests and code updates read the latest view state, so they only act once the
 * state has reached medium selection or code entry.
 */
package com.instacart.shopper.security.verification

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.data.driver.DriverProvider
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.security.impl.R
import com.instacart.shopper.security.verification.data.CodeGeneratedResponse
import com.instacart.shopper.security.verification.data.Medium
import com.instacart.shopper.security.verification.data.VerificationApi
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.ofType
import io.reactivex.rxjava3.kotlin.withLatestFrom

/**
 * Starts as Loading with no previous state, so until a screen load succeeds a CodeRequest falls
 * into the error branch and CodeUpdate events are ignored.
 */
@Suppress("RedundantLambdaArrow")
class VerificationVM(
    val driverProvider: DriverProvider,
    val verificationApi: VerificationApi,
    val analyticsApi: AnalyticsApi,
) : ISMviVM<VerificationEvent, VerificationResult, VerificationState, VerificationEffect>(
    VerificationState.Loading(null)
) {
    /**
     * Each event type has its own stream, and all six streams are merged into one result stream.
     */
    override fun eventToResults(events: Observable<VerificationEvent>): Observable<ISLce<VerificationResult>> {

        // switchMap drops a pending driver fetch when a new ScreenLoad arrives. Each load emits
        // Loading(LoadingScreen) first, then either ScreenLoaded or a FatalError, and
        // resultsToEffects turns the FatalError into closing the screen.
        val getScreenData = events.ofType<VerificationEvent.ScreenLoad>().switchMap { event ->
            driverProvider
                .singleDriver()
                .map<VerificationResult.ScreenLoaded> { shopper ->
                    VerificationResult.ScreenLoaded(shopper, event.defaultMedium)
                }
                .toObservable()
                .map<ISLce<VerificationResult>> { ISLce.Content(it) }
                .onErrorReturn { ISLce.Error(VerificationResult.FatalError(it), it) }
                .startWithItem(ISLce.Loading(VerificationResult.LoadingScreen))
        }

        // Closes with both token and request id null, unlike the CodeConfirmed path, which passes
        // both.
        val backPress = events.ofType<VerificationEvent.BackClick>().map<ISLce<VerificationResult>> {
            ISLce.Content(
                VerificationResult.TriggerEffect(VerificationEffect.CloseScreen(null, null))
            )
        }

        // Tracked inside map, so one analytics event is sent per help click, with no medium.
        val helpCenter = events.ofType<VerificationEvent.HelpClick>().map<ISLce<VerificationResult>> { event ->
            analyticsApi.track(verificationEvent(null, "help_tapped"))
            val effect = VerificationEffect.NavigateToRoute(
                Route.HelpCenter.Screen(screenName = event.screen, grouping = event.grouping)
            )

            ISLce.Content(VerificationResult.TriggerEffect(effect))
        }

        val selectMedium = events.ofType<VerificationEvent.MediumSelect>().map<ISLce<VerificationResult>> {
            ISLce.Content(VerificationResult.MediumSelected(it.medium))
        }

        // withLatestFrom pairs each request with the view state current when it arrives, and drops
        // requests made before any state is emitted. switchMap discards the outcome of an earlier
        // request still in flight.
        val generateCode = events.ofType<VerificationEvent.CodeRequest>().withLatestFrom(
            getViewState()
        ).switchMap { (event, state) ->
            val mediumSelection: Medium
            val codeSentResponse: Single<CodeGeneratedResponse>

            // In MediumSelection the state's medium is always used. In CodeEntry a non-null
            // forceMedium overrides it, so a resend can switch medium; with forceMedium null it
            // resends to state.selectedMedium.
            when (state) {
                is VerificationState.MediumSelection -> {
                    mediumSelection = state.selectedMedium
                    codeSentResponse = verificationApi.generateVerificationCode(
                        medium = state.selectedMedium
                    )
                }
                is VerificationState.CodeEntry -> {
                    mediumSelection = event.forceMedium ?: state.selectedMedium
                    codeSentResponse = verificationApi.generateVerificationCode(
                        medium = mediumSelection
                    )
                }
                else -> {
                    // Any other state, such as Loading, yields a failing Single so the RenderError
                    // path runs. NONE is only reported to analytics.
                    mediumSelection = Medium.NONE
                    codeSentResponse = Single.error(IllegalStateException("No medium selected"))
                }
            }

            // Tracked before the request completes, so failed sends are also counted, under the
            // action name carried by the event.
            analyticsApi.track(verificationEvent(mediumSelection, event.action))
            codeSentResponse
                .map<VerificationResult> { VerificationResult.CodeSent(mediumSelection, it.requestId) }
                .toObservable()
                .map<ISLce<VerificationResult>> { ISLce.Content(it) }
                .onErrorReturn { ISLce.Error(VerificationResult.RenderError(it.message), it) }
                .startWithItem(ISLce.Loading(VerificationResult.AwaitingResult))
        }

        // concatMap keeps updates in order: while a redemption is pending, later updates wait,
        // each still paired with the state from when it arrived.
        val redeemCode = events.ofType<VerificationEvent.CodeUpdate>().withLatestFrom(
            getViewState()
        ).concatMap { (event, state) ->
            if (state !is VerificationState.CodeEntry) {
                Observable.empty()
            } else {
                val enteredCode = event.value.toString()
                // Identical input is skipped, so the same code is not redeemed twice.
                if (enteredCode == state.codeInput) {
                    Observable.empty()
                } else if (enteredCode.length < 6) {
                    // For example, "123" only updates the stored input; nothing is sent until six
                    // characters are entered.
                    Observable.just<ISLce<VerificationResult>>(ISLce.Content(VerificationResult.CodeUpdated(enteredCode)))
                } else {
                    // Redeems against the requestId of the current CodeEntry.
                    // Loading(LoadingScreen) wraps that CodeEntry, and a RenderError is later
                    // applied back to it by updateWithError.
                    verificationApi.redeemVerificationCode(state.requestId, enteredCode).map {
                        VerificationResult.CodeConfirmed(it.accessToken, state.requestId)
                    }.toObservable()
                        .map<ISLce<VerificationResult>> { ISLce.Content(it) }
                        .onErrorReturn { ISLce.Error(VerificationResult.RenderError(it.message), it) }
                        .startWithItem(ISLce.Loading(VerificationResult.LoadingScreen))
                }
            }
        }

        return Observable.mergeArray(getScreenData, backPress, helpCenter, selectMedium, generateCode, redeemCode)
    }

    /**
     * Only FatalError errors, TriggerEffect and CodeConfirmed content produce effects. All other
     * results affect state only.
     */
    override fun resultsToEffects(results: Observable<ISLce<VerificationResult>>): Observable<VerificationEffect> {
        return Observable.mergeArray(
            results.ofType<ISLce.Error<VerificationResult>>().concatMap {
                // FatalError comes only from a failed screen load.
                when(it.errorPacket) {
                    is VerificationResult.FatalError -> Observable.just(VerificationEffect.CloseScreen(null, null))
                    else -> Observable.empty()
                }
            },
            results.ofType<ISLce.Content<VerificationResult>>().concatMap {
                // A confirmed code closes the screen and hands over the token together with the
                // request it belongs to.
                when (val contentPacketResult = it.contentPacket) {
                    is VerificationResult.TriggerEffect -> Observable.just(contentPacketResult.effect)
                    is VerificationResult.CodeConfirmed -> Observable.just(VerificationEffect.CloseScreen(
                        accessToken = contentPacketResult.token, requestId = contentPacketResult.requestId
                    ))
                    else -> Observable.empty()
                }
            }
        )
    }

    /**
     * Reducer. Results not matched here leave the state unchanged, and errors are delegated to
     * updateWithError.
     */
    override fun updateStateWithResult(
        currentState: VerificationState,
        result: ISLce<VerificationResult>
    ): VerificationState {

        var newState = currentState

        when (result) {
            is ISLce.Loading -> {
                when (result.loadingPacket) {
                    is  VerificationResult.LoadingScreen -> {
                        // Keeps the shown state as previousState so errors can be applied to it.
                        // If the state is already Loading, previous becomes null instead:
                        // Loading(CodeEntry) followed by another LoadingScreen gives
                        // Loading(null).
                        newState = VerificationState.Loading(
                            if (newState is VerificationState.Loading) null else newState
                        )
                    }
                    is VerificationResult.AwaitingResult -> {
                        // The screen stays visible. In medium selection the button is marked
                        // transitioning, and old errors are cleared.
                        newState = when (newState) {
                            is VerificationState.MediumSelection -> {
                                newState.copy(
                                    buttonState = newState.buttonState.copy(
                                        isTransitioning = true
                                    ),
                                    errorMessage = null,
                                )
                            }
                            is VerificationState.CodeEntry -> {
                                newState.copy(
                                    // Clear any previous error while awaiting the result.
                                    errorMessage = null)
                            }
                            else -> newState
                        }
                    }
                    else -> {}
                }
            }
            is ISLce.Content -> {
                when (val contentPacket = result.contentPacket) {
                    is VerificationResult.ScreenLoaded -> {
                        // Always replaces the state with a fresh medium selection. Its button
                        // fires a CodeRequest without a forced medium, and "send_code_tapped"
                        // becomes the analytics name used when the code is requested.
                        newState = VerificationState.MediumSelection(
                            shopper = contentPacket.shopper,
                            selectedMedium = contentPacket.medium,
                            buttonState = ButtonState(
                                label = R.string.verifyShopper_mediumSelect_action,
                                event = VerificationEvent.CodeRequest(
                                    forceMedium = null, action = "send_code_tapped"
                                ),
                                isTransitioning = false,
                            ),
                            errorMessage = null,
                        )
                    }
                    is VerificationResult.MediumSelected -> {
                        // Medium changes only apply during medium selection and are ignored
                        // otherwise.
                        newState = when (newState) {
                            is VerificationState.MediumSelection -> {
                                newState.copy(
                                    selectedMedium = contentPacket.medium
                                )
                            }
                            else -> newState
                        }
                    }
                    is VerificationResult.CodeSent -> {
                        // Moving to code entry, or resending from it, builds a new CodeEntry with
                        // the latest requestId, so later redemptions use the newest request and
                        // the old input is not carried over.
                        newState = when (newState) {
                            is VerificationState.MediumSelection -> {
                                // The medium is taken from the result, so it is the one the
                                // request was sent to.
                                VerificationState.CodeEntry(
                                    driver = newState.shopper,
                                    medium = contentPacket.medium,
                                    requestId = contentPacket.requestId
                                )
                            }
                            is VerificationState.CodeEntry -> {
                                VerificationState.CodeEntry(
                                    driver = newState.shopper,
                                    medium = contentPacket.medium,
                                    requestId = contentPacket.requestId
                                )
                            }
                            else -> newState
                        }
                    }
                    is VerificationResult.CodeUpdated -> {
                        // Typing clears any previous error shown in code entry.
                        newState = when (newState) {
                            is VerificationState.CodeEntry -> newState.copy(
                                codeInput = contentPacket.code,
                                errorMessage = null,
                            )
                            else -> newState
                        }
                    }
                    else -> {}
                }
            }
            is ISLce.Error -> return updateWithError(
                newState,
                result.errorPacket,
                result.throwable,
            )
        }
        return newState
    }

    companion object {
        /**
         * Only RenderError changes state. For other error results the state is returned as is, and
         * a FatalError closes the screen through an effect. The message comes from the result,
         * falling back to the throwable's message.
         */
        fun updateWithError(
            currentState: VerificationState,
            errorResult: VerificationResult?,
            throwable: Throwable?,
        ): VerificationState {
            var newState = currentState
            when (errorResult) {
                is VerificationResult.RenderError -> {
                    when (currentState) {
                        is VerificationState.MediumSelection -> {
                            newState = currentState.copy(
                                buttonState = currentState.buttonState.copy(
                                    isTransitioning = false
                                ),
                                errorMessage = errorResult.message ?: throwable?.message

                            )
                        }
                        is VerificationState.CodeEntry -> {
                            // Clears the input so the shopper can type the code again. An
                            // unchanged codeInput would also make a retyped identical code be
                            // skipped.
                            newState = currentState.copy(
                                errorMessage = errorResult.message ?: throwable?.message,
                                codeInput = "",
                            )
                        }
                        is VerificationState.Loading -> {
                            // Apply the error to the state shown before loading started.
                            if (currentState.previousState != null && currentState.previousState !is VerificationState.Loading) {
                                // The recursion replaces the Loading state with the updated
                                // previous state: Loading(CodeEntry) plus RenderError("bad code")
                                // gives CodeEntry with errorMessage "bad code" and empty input.
                                // With no previous state, Loading is kept.
                                newState = updateWithError(
                                    currentState = currentState.previousState,
                                    errorResult = errorResult,
                                    throwable = throwable
                                )
                            }
                        }
                    }
                }
                else -> {}
            }
            return newState
        }
    }
}
