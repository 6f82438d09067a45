/*
 * Turns screen events for card activation into loading, content and error results. It then folds
 * those results into the view state and maps some of them to one-off view effects. Card-number and
 * security-code updates each read one snapshot of the current view state, so a field's new edit
 * state depends on its previous one. Submit sends the stored number and code to the repository.
 * The entry point captured on ScreenLoad is shared by every analytics post, so ScreenLoad must
 * arrive before any non-blank field entry or successful submit.
 */
package com.instacart.shopper.marqeta.activation.updated

import com.instacart.shopper.log.Codeowner_sharedshopper_marqetaimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.marqeta.ISMarqetaRepository
import com.instacart.shopper.marqeta.activation.MarqetaEntryPoint
import com.instacart.shopper.marqeta.analytics.MarqetaEvent
import com.instacart.shopper.marqeta.analytics.toProductFlow
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM
import com.instacart.shopper.core.errors.BasicNetworkException
import io.reactivex.rxjava3.core.Observable

class MarqetaActivationVM constructor(private val repository: ISMarqetaRepository) : ISMviVM<MarqetaActivationEvent, MarqetaActivationResult, MarqetaActivationVS, MarqetaActivationVE>(MarqetaActivationVS()) {
    /**
     * Assigned only when a ScreenLoad event is mapped. Reading it earlier, in any analytics post,
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var entryPoint: MarqetaEntryPoint

    override fun eventToResults(events: Observable<MarqetaActivationEvent>): Observable<ISLce<MarqetaActivationResult>> {
        // The also block stores the event's entry point as a side effect and still yields the
        // ScreenLoad result.
        val screenLoadResults = events.ofType(MarqetaActivationEvent.ScreenLoad::class.java)
            .map { event -> ISLce.Content(MarqetaActivationResult.ScreenLoad.also { entryPoint = event.entryPoint }) }

        // Local to one eventToResults call and captured by the lambda below, so card_entry is
        // posted at most once per call, on the first non-blank input.
        var hasFiredCardNumEvent = false
        // Each update is paired with the first view state emitted after it, so textFieldState
        // starts from the field's previous state.
        val cardNumResults = events.ofType(MarqetaActivationEvent.OnUpdateCard::class.java)
            .flatMap(
                { event -> viewState.take(1).map { state -> state to event } },
                /* delayErrors */ false
            )
            .map { (state, event) ->
                if (event.str.isNotBlank() && !hasFiredCardNumEvent) {
                    hasFiredCardNumEvent = true
                    repository.postEvent(
                        event = MarqetaEvent.CardEntryDisplayed(
                            productFlow = entryPoint.toProductFlow(),
                            eventName = "card_entry"
                        )
                    )
                }
                // Expected length 16: a CLEAN field with "" stays CLEAN, "1234" gives DIRTY, and
                // sixteen characters give VALID.
                ISLce.Content(
                    MarqetaActivationResult.OnUpdateCard(
                        str = event.str,
                        editState = state.cardState.textFieldState(event.str.length, 16)
                    )
                )
            }

        // Same one-shot rule as the card flag, here for the cvv_entry post.
        var hasFiredCardSecurityEvent = false
        val cardSecurityResults = events.ofType(MarqetaActivationEvent.OnUpdateSecurityCode::class.java)
            .flatMap(
                { event -> viewState.take(1).map { state -> state to event } },
                /* delayErrors */ false
            )
            .map { (state, event) ->
                if (event.str.isNotBlank() && !hasFiredCardSecurityEvent) {
                    hasFiredCardSecurityEvent = true
                    repository.postEvent(
                        event = MarqetaEvent.SecurityCodeEntry(
                            productFlow = entryPoint.toProductFlow(),
                            eventName = "cvv_entry"
                        )
                    )
                }
                // Expected length 3: "12" gives DIRTY and "123" gives VALID.
                ISLce.Content(
                    MarqetaActivationResult.OnUpdateSecurityCode(
                        str = event.str,
                        editState = state.securityCodeState.textFieldState(event.str.length, 3)
                    )
                )
            }

        // Each submit reads the stored card number and security code from one state snapshot and
        // emits Loading before the repository call. Failures become Content wrapping
        // SubmissionError, not Error.
        val registerMarqetaCardResults = events.ofType(MarqetaActivationEvent.OnSubmit::class.java)
            .flatMap({ _ ->
                val submitResults = viewState.take(1)
                        .flatMap({ state ->
                            repository.registerMarqetaCard(
                                cardNumber = state.cardNumber,
                                securityCode = state.securityCode
                            )
                        }, /* delayErrors */ false)
                        .map { success ->
                            if (success) {
                                // Analytics are posted only when the repository reports true.
                                repository.postEvent(
                                    event = MarqetaEvent.CardSuccessDisplayed(
                                        productFlow = entryPoint.toProductFlow(),
                                        eventName = "card_entry_success"
                                    )
                                )
                                MarqetaActivationResult.OnSubmitSuccess
                            } else {
                                // A false result from the repository gives the same generic error
                                // as an unknown exception.
                                MarqetaActivationResult.SubmissionError(
                                    title = "Unknown",
                                    message = "N/A"
                                )
                            }
                        }
                        .onErrorReturn { e ->
                            if (e is BasicNetworkException) {
                                // A network exception passes its errorType and message through,
                                // with null turned into an empty string.
                                MarqetaActivationResult.SubmissionError(
                                    title = e.errorType ?: "",
                                    message = e.message ?: ""
                                )
                            } else {
                                // Any other exception gets the generic title and message.
                                MarqetaActivationResult.SubmissionError(
                                    title = "Unknown",
                                    message = "N/A"
                                )
                            }
                        }
                        .map<ISLce<MarqetaActivationResult>> { result ->
                            ISLce.Content(contentPacket = result)
                        }
                        .onErrorReturn { e -> ISLce.Error(error = e) }
                        .startWithItem(ISLce.Loading())
                submitResults
            }, /* delayErrors */ false)

        val orientationCompleted = events.ofType(MarqetaActivationEvent.OnOrientationCompleted::class.java)
        // The repository's completion is turned into OnOrientationCompleted, and its failure into
        // OnOrientationError. That error is logged by resultsToEffects and produces no effect.
        val orientationResults = orientationCompleted
            .flatMapSingle { _ ->
                repository.completeOrientation()
                    .toSingleDefault<MarqetaActivationResult>(MarqetaActivationResult.OnOrientationCompleted)
                    .onErrorReturn { err ->
                        MarqetaActivationResult.OnOrientationError(err)
                    }
            }
            .map<ISLce<MarqetaActivationResult>> { result -> ISLce.Content(contentPacket = result) }
            .onErrorReturn { e -> ISLce.Error(error = e) }

        // The orientation branch emits one Loading as soon as it is subscribed, before any
        // orientation event. So the state starts with isLoading true until the next result clears
        // it.
        return Observable.mergeArray(
            screenLoadResults,
            cardNumResults,
            cardSecurityResults,
            registerMarqetaCardResults,
            Observable.concatArray(
                Observable.just(ISLce.Loading()),
                orientationResults
            )
        )
    }

    /**
     * Loading and most content produce no effect. Submit success and submission errors become
     * effects, and any Error becomes a generic SubmissionError. concatMap keeps effects in result
     * order.
     */
    override fun resultsToEffects(results: Observable<ISLce<MarqetaActivationResult>>): Observable<MarqetaActivationVE> =
        results.concatMap { lce ->
            when (lce) {
                is ISLce.Loading -> {
                    Observable.empty()
                }
                is ISLce.Content -> {
                    when (val result: MarqetaActivationResult = lce.contentPacket) {
                        is MarqetaActivationResult.OnSubmitSuccess -> {
                            Observable.just(MarqetaActivationVE.SubmissionSuccess)
                        }
                        is MarqetaActivationResult.OnOrientationError -> {
                            // Logs to the team logger when a code owner is set, otherwise to the
                            // default TimberLogger.
                            val team = Codeowner_sharedshopper_marqetaimpl.CODEOWNER
                            val logger: Logger = if (team != null) {
                                teamTimberLoggers[team]!!
                            } else {
                                TimberLogger
                            }
                            logger.e(result.error)
                            Observable.empty()
                        }
                        is MarqetaActivationResult.SubmissionError -> {
                            Observable.just(MarqetaActivationVE.SubmissionError(result.title, result.message))
                        }
                        else -> Observable.empty()
                    }
                }
                is ISLce.Error -> Observable.just(MarqetaActivationVE.SubmissionError("Unknown", "Unknown error"))
            }
        }

    /**
     * Delegates to the private extension below, which computes the next state from the given
     * state.
     */
    override fun updateStateWithResult(state: MarqetaActivationVS, result: ISLce<MarqetaActivationResult>): MarqetaActivationVS = state.updateStateWithResult(result)

    /**
     * As an extension, this function's JVM signature would match the override above, so it needs a
     * different JVM name.
     */
    @JvmName("updateStateWithResultOf")
    private fun MarqetaActivationVS.updateStateWithResult(result: ISLce<MarqetaActivationResult>): MarqetaActivationVS {
        // Every result first clears isLoading and continueButtonEnabled. Each branch below then
        // recomputes whether submit is enabled.
        val updatedState = copy(isLoading = false, continueButtonEnabled = false)
        // Example: with the card already VALID, a security-code update to VALID enables the
        // button, while a DIRTY code leaves it disabled.
        return when (result) {
            is ISLce.Content -> {
                when (val contentPacket = result.contentPacket) {
                    is MarqetaActivationResult.OnUpdateCard -> {
                        updatedState.copy(
                            cardNumber = contentPacket.str,
                            cardState = contentPacket.editState,
                            continueButtonEnabled = contentPacket.editState == MarqetaEditTextState.VALID &&
                                updatedState.securityCodeState == MarqetaEditTextState.VALID
                        )
                    }
                    is MarqetaActivationResult.OnUpdateSecurityCode -> {
                        updatedState.copy(
                            securityCode = contentPacket.str,
                            securityCodeState = contentPacket.editState,
                            continueButtonEnabled = contentPacket.editState == MarqetaEditTextState.VALID &&
                                updatedState.cardState == MarqetaEditTextState.VALID
                        )
                    }
                    else -> {
                        // Other content, such as ScreenLoad or a submit outcome, keeps both fields
                        // and only re-derives the button from them.
                        updatedState.copy(
                            continueButtonEnabled = updatedState.securityCodeState == MarqetaEditTextState.VALID &&
                                updatedState.cardState == MarqetaEditTextState.VALID
                        )
                    }
                }
            }
            is ISLce.Loading -> {
                // Loading shows progress and keeps submit disabled until the next result arrives.
                updatedState.copy(isLoading = true, continueButtonEnabled = false)
            }
            else -> updatedState
        }
    }

    // An untouched empty field stays clean; otherwise the field is valid only at the expected length.
    private fun MarqetaEditTextState.textFieldState(length: Int, validLength: Int): MarqetaEditTextState =
        when {
            // Only a never-edited field stays CLEAN when empty. A field that was typed in and then
            // cleared has length 0, which differs from the valid length, so it becomes DIRTY.
            this == MarqetaEditTextState.CLEAN && length == 0 -> MarqetaEditTextState.CLEAN
            length == validLength -> MarqetaEditTextState.VALID
            else -> MarqetaEditTextState.DIRTY
        }
}
