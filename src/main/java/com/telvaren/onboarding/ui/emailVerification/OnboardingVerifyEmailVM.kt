/*
 * Runs an email verification code screen as an MVI view model. UI events become loading, content
 * or error results, and those results both update the screen state and produce one-off effects. A
 * screen load fetches the locally stored driver and a fresh email code request together. A resend
 * replaces the request id, each keystroke updates the input, and a change-email tap navigates with
 * the current email. Once the input reaches six characters, the effect stream reads the current
 * CodeEntry state and emits a submission with its request id, while the reducer marks that state
 * as loading.
 */
package com.telvaren.onboarding.ui.emailVerification

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.log.Codeowner_featuresonboarding
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.security.verification.data.Medium
import com.instacart.shopper.security.verification.data.VerificationApi
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM
import com.telvaren.onboarding.data.ISOnboardingRepository
import com.telvaren.onboarding.navigation.OnboardingChangeEmailRoute
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.Singles

/**
 * Starts in Loading. The repository supplies the driver's email, the verification API issues code
 * requests, and the analytics API records taps and submissions.
 */
class OnboardingVerifyEmailVM(
    val onboardingRepo: ISOnboardingRepository,
    val verificationApi: VerificationApi,
    val analyticsApi: AnalyticsApi
) : ISMviVM<
    OnboardingVerifyEmailEvent,
    OnboardingVerifyEmailResult,
    OnboardingVerifyEmailState,
    OnboardingVerifyEmailEffect
    >(OnboardingVerifyEmailState.Loading) {

    // Maps each event to its own stream of ISLce values. Failures in loads and resends are turned
    // into Error values by onErrorReturn, so one failed request does not end the event stream.
    override fun eventToResults(eventStream: Observable<OnboardingVerifyEmailEvent>): Observable<ISLce<OnboardingVerifyEmailResult>> {
        // flatMap keeps every event's stream running, so a keystroke during a pending resend
        // does not drop that resend's result.
        return eventStream.flatMap { event ->
            when (event) {
                is OnboardingVerifyEmailEvent.ScreenLoad ->
                    Singles.zip(
                        onboardingRepo.getDriverLocal(),
                        verificationApi.generateVerificationCode(Medium.EMAIL)
                    )
                        .map { (driver, codeGeneratedResponse) ->
                            OnboardingVerifyEmailResult.DataLoaded(driver.email, codeGeneratedResponse.requestId)
                        }
                        .toObservable()
                        .map<ISLce<OnboardingVerifyEmailResult>> { ISLce.Content(it) }
                        .onErrorReturn { ISLce.Error(OnboardingVerifyEmailResult.RenderError(it), it) }
                        .startWith(Observable.just(ISLce.Loading()))

                is OnboardingVerifyEmailEvent.CodeResend -> {
                    // Tracking runs as soon as the resend event is handled, before the new code
                    // request is made and whether or not it succeeds.
                    analyticsApi.track(
                        event = AnalyticsEvent(
                            event = "applicant.paperwork.email_verification",
                            action = "resend_code_tapped"
                        )
                    )
                    // Only the new request id is kept from the response. When it arrives, the
                    // reducer clears the typed input and any error, so earlier digits are not
                    // paired with the new request.
                    verificationApi.generateVerificationCode(Medium.EMAIL)
                        .map { OnboardingVerifyEmailResult.VerificationCodeUpdated(it.requestId) }
                        .toObservable()
                        .map<ISLce<OnboardingVerifyEmailResult>> { ISLce.Content(it) }
                        .onErrorReturn { ISLce.Error(OnboardingVerifyEmailResult.RenderError(it), it) }
                        .startWith(Observable.just(ISLce.Loading()))
                }

                is OnboardingVerifyEmailEvent.CodeInput ->
                    Observable.just(ISLce.Content(OnboardingVerifyEmailResult.UpdateInput(event.value.toString())))

                is OnboardingVerifyEmailEvent.EmailChange ->
                    getViewState().take(1L).flatMap { currentState ->
                        when (currentState) {
                            is OnboardingVerifyEmailState.CodeEntry -> {
                                // Tracking sits inside the state check, so it fires only when the
                                // screen is in CodeEntry. In Loading or Error the tap produces no
                                // result and no navigation.
                                analyticsApi.track(
                                    event = AnalyticsEvent(
                                        event = "applicant.paperwork.email_verification",
                                        action = "change_email_tapped"
                                    )
                                )

                                // Navigation is sent as a TriggerEffect result, which
                                // resultsToEffects forwards as the effect. The reducer leaves the
                                // state unchanged for it through its else branch.
                                Observable.just(
                                    ISLce.Content(
                                        OnboardingVerifyEmailResult.TriggerEffect(
                                            OnboardingVerifyEmailEffect.NavigateToRoute(
                                                OnboardingChangeEmailRoute(currentState.email)
                                            )
                                        )
                                    )
                                )
                            }
                            else -> Observable.empty()
                        }
                    }
            }
        }
    }

    // Produces one-off effects from results. Loading and Error results never produce effects.
    // concatMap handles results in order, so a submission's state lookup finishes before the next
    // result is looked at.
    override fun resultsToEffects(results: Observable<ISLce<OnboardingVerifyEmailResult>>): Observable<OnboardingVerifyEmailEffect> {
        return results.concatMap<OnboardingVerifyEmailEffect> {
            when (it) {
                is ISLce.Content ->
                    when (val data = it.contentPacket) {
                        is OnboardingVerifyEmailResult.UpdateInput -> {
                            // For example, "12345" gives no effect and "123456" submits. A seventh
                            // character submits again, because this check runs on every input
                            // update.
                            if (data.input.length < 6) {
                                Observable.empty()
                            } else {
                                // ofType skips states other than CodeEntry, and take(1) waits for
                                // the first CodeEntry state. That state's requestId is paired with
                                // the typed code.
                                getViewState()
                                    .ofType(OnboardingVerifyEmailState.CodeEntry::class.java)
                                    .take(1)
                                    .map {
                                        // Tracked once per submission effect. It runs only when a
                                        // CodeEntry state was found and mapped.
                                        analyticsApi.track(
                                            event = AnalyticsEvent(
                                                event = "applicant.paperwork.email_verification",
                                                action = "code_submitted"
                                            )
                                        )

                                        OnboardingVerifyEmailEffect.SubmitCodeToStep(
                                            it.requestId,
                                            data.input
                                        )
                                    }
                            }
                        }
                        is OnboardingVerifyEmailResult.TriggerEffect -> Observable.just(data.effect)
                        else -> Observable.empty()
                    }
                else -> Observable.empty()
            }
        }
    }

    // Folds each result into the next state.
    override fun updateStateWithResult(
        currentState: OnboardingVerifyEmailState,
        result: ISLce<OnboardingVerifyEmailResult>
    ): OnboardingVerifyEmailState {

        return when (result) {
            is ISLce.Loading ->
                if ((currentState is OnboardingVerifyEmailState.CodeEntry)) {
                    // A resend from CodeEntry emits Loading first. Keeping the current entry here
                    // leaves the email and typed code on screen while the request runs.
                    currentState
                } else {
                    OnboardingVerifyEmailState.Loading
                }
            is ISLce.Error ->
                when (val data = result.errorPacket) {
                    is OnboardingVerifyEmailResult.RenderError -> {
                        // Log through the owning team's logger when one is registered
                        val team = Codeowner_featuresonboarding.CODEOWNER
                        // The logger lookup asserts non-null, so when CODEOWNER is set,
                        // teamTimberLoggers must hold an entry for that team.
                        val logger: Logger = if (team != null) {
                            teamTimberLoggers[team]!!
                        } else {
                            TimberLogger.Companion
                        }
                        logger.w(data.throwable)
                        // During code entry, an error becomes an inline message and the email,
                        // request id and input stay. Before entry exists, as when the first load
                        // fails, the whole screen becomes Error.
                        if (currentState is OnboardingVerifyEmailState.CodeEntry) {
                            currentState.copy(errorMessage = data.throwable.message)
                        } else {
                            OnboardingVerifyEmailState.Error(data.throwable)
                        }
                    }
                    else ->currentState
                }
            is ISLce.Content ->
                when (val data = result.contentPacket) {
                    is OnboardingVerifyEmailResult.DataLoaded -> {
                        // Every load starts a fresh entry with empty input, no error and not
                        // loading.
                        OnboardingVerifyEmailState.CodeEntry(
                            email = data.email,
                            requestId = data.requestId,
                            codeInput = "",
                            errorMessage = null,
                            isLoading = false
                        )
                    }
                    is OnboardingVerifyEmailResult.VerificationCodeUpdated -> {
                        // A new request id that arrives outside CodeEntry, for example while in
                        // Error, leaves the state as it is.
                        if (currentState is OnboardingVerifyEmailState.CodeEntry) {
                            currentState.copy(codeInput = "", requestId = data.requestId, errorMessage = null)
                        } else {
                            currentState
                        }
                    }
                    is OnboardingVerifyEmailResult.UpdateInput -> {
                        // Keystrokes change the state only in CodeEntry. In Loading or Error the
                        // input is dropped here, and resultsToEffects waits for a CodeEntry state
                        // before it submits a six-character input.
                        if (currentState is OnboardingVerifyEmailState.CodeEntry) {
                            // isLoading is true when the input is six or more characters long, as that code is
                            // submitted.
                            currentState.copy(codeInput = data.input, isLoading = data.input.length >= 6)
                        } else {
                            currentState
                        }
                    }
                    else ->
                        currentState
                }
        }
    }
}
