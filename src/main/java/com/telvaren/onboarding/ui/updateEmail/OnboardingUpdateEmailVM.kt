/*
 * Drives an email-change form through an MVI pipeline. User events become ISLce results in
 * eventToResults. updateStateWithResult folds those results into OnboardingUpdateEmailState, and
 * resultsToEffects turns Content results into one-off effects such as closing the screen or
 * navigating. Field edits and saves read the latest state through getViewState().take(1) instead
 * of keeping their own copy. A save checks both fields locally, then calls the repository, and
 * emits Loading first so that the state can block further edits until the outcome arrives.
 */
package com.telvaren.onboarding.ui.updateEmail

import android.app.Activity
import android.content.res.Resources

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.navigation.Route
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM
import com.telvaren.onboarding.R
import com.telvaren.onboarding.data.ISOnboardingRepository
import com.telvaren.onboarding.model.ISOnboardingStep

import io.reactivex.rxjava3.core.Observable

import javax.inject.Named

/**
 * The initial state prefills newEmail with the current email and leaves confirmEmail empty. The
 * user must type the confirmation before a save can pass validation.
 */
class OnboardingUpdateEmailVM(
    @Named("onboarding.change-email.argument.current-email") currentEmail: String,
    private val resources: Resources,
    private val onboardingRepo: ISOnboardingRepository,
    private val analyticsApi: AnalyticsApi
) : ISMviVM<OnboardingUpdateEmailEvent, OnboardingUpdateEmailResult, OnboardingUpdateEmailState, OnboardingUpdateEmailEffect>(
    OnboardingUpdateEmailState(currentEmail = currentEmail, newEmail = currentEmail, confirmEmail = "", errorMessage = null, isSaveInProgress = false)
) {
    override fun eventToResults(events: Observable<OnboardingUpdateEmailEvent>): Observable<ISLce<OnboardingUpdateEmailResult>> {
        // flatMap keeps the inner stream of each event running when a new event arrives,
        // so a save in progress still emits its result.
        return events
            .flatMap<ISLce<OnboardingUpdateEmailResult>> { event: OnboardingUpdateEmailEvent ->
                when (event) {
                    is OnboardingUpdateEmailEvent.UpdateEmailField -> updateEntry(newEmail = event.input)
                    is OnboardingUpdateEmailEvent.ConfirmEmailField -> updateEntry(confirmEmail = event.input)
                    is OnboardingUpdateEmailEvent.ClickSave -> {
                        // take(1) validates a single snapshot of the current state. Without it,
                        // the inner flatMap would run again on every later state emission,
                        // tracking the tap and retrying the save each time.
                        getViewState()
                            .take(1L)
                            .flatMap<ISLce<OnboardingUpdateEmailResult>> { state: OnboardingUpdateEmailState ->
                                analyticsApi.track(
                                    AnalyticsEvent("applicant.paperwork.change_email", "save_tapped")
                                )
                                val newEmail = state.newEmail
                                val confirmEmail = state.confirmEmail

                                // Checks run in order: empty new email, then empty confirmation,
                                // then mismatch. For example, "a@x" with "" gives the
                                // missing-field message, and "a@x" with "A@x" gives the mismatch
                                // message, because the comparison is exact and case-sensitive.
                                val errorMessage: String? = when {
                                    newEmail.isEmpty() -> {
                                        resources.getString(R.string.onboarding_updateEmail_error_missingField)
                                    }

                                    confirmEmail.isEmpty() -> {
                                        resources.getString(R.string.onboarding_updateEmail_error_missingField)
                                    }

                                    newEmail != confirmEmail -> {
                                        resources.getString(R.string.onboarding_updateEmail_error_mismatch)
                                    }

                                    else -> {
                                        null
                                    }
                                }

                                // A validation failure is emitted as a single Error with no
                                // Loading before it, so the repository is never called for invalid
                                // input.
                                if (errorMessage != null) {
                                    Observable.just<ISLce<OnboardingUpdateEmailResult>>(
                                        ISLce.Error(
                                            OnboardingUpdateEmailResult.RenderedError(
                                                errorMessage
                                            )
                                        )
                                    )
                                } else {
                                    // andThen emits SaveSuccess only after the repository call
                                    // completes. onErrorReturn turns a failure into an Error item,
                                    // so the event stream keeps running. startWithItem puts
                                    // Loading ahead of either outcome.
                                    onboardingRepo.updateOnboardingEmail(newEmail)
                                        .andThen(
                                            Observable.fromSupplier<ISLce<OnboardingUpdateEmailResult>> {
                                                ISLce.Content(OnboardingUpdateEmailResult.SaveSuccess)
                                            }
                                        )
                                        .onErrorReturn {
                                            // The throwable's message may be null. The reducer
                                            // then falls back to the attached throwable's message,
                                            // which here is the same value.
                                            ISLce.Error(
                                                OnboardingUpdateEmailResult.RenderedError(it.message),
                                                it
                                            )
                                        }
                                        .startWithItem(ISLce.Loading())
                                }
                            }
                    }

                    is OnboardingUpdateEmailEvent.ClickBack -> {
                        // Back closes with RESULT_CANCELED, which a caller can tell apart from the
                        // RESULT_OK sent after a successful save.
                        Observable.just(ISLce.Content(OnboardingUpdateEmailResult.TriggerEffect(OnboardingUpdateEmailEffect.CloseScreen(resultCode = Activity.RESULT_CANCELED))))
                    }

                    is OnboardingUpdateEmailEvent.ClickHelp -> {
                        // The help tap is tracked when the event is handled, before the navigation
                        // effect reaches resultsToEffects.
                        analyticsApi.track(AnalyticsEvent("applicant.paperwork.change_email", "help_tapped"))
                        Observable.just(
                            ISLce.Content(
                                OnboardingUpdateEmailResult.TriggerEffect(
                                    OnboardingUpdateEmailEffect.NavigateToRoute(
                                        Route.HelpCenter.Screen(
                                            "onboarding_${ISOnboardingStep.EMAIL_VERIFICATION.label}",
                                            "getting_started"
                                        )
                                    )
                                )
                            )
                        )
                    }

                    is OnboardingUpdateEmailEvent.ChangeFocus -> {
                        // The view id is passed through unchanged, so the view decides which field
                        // gains focus.
                        Observable.just(
                            ISLce.Content(
                                OnboardingUpdateEmailResult.TriggerEffect(
                                    OnboardingUpdateEmailEffect.RequestFocus(viewId = event.viewId)
                                )
                            )
                        )
                    }
                }
            }
    }

    /**
     * Only Content results produce effects. Loading and Error change state alone. concatMap keeps
     * effects in the same order as their results.
     */
    override fun resultsToEffects(results: Observable<ISLce<OnboardingUpdateEmailResult>>): Observable<OnboardingUpdateEmailEffect> {
        return results
            .ofType(ISLce.Content::class.java)
            .concatMap<OnboardingUpdateEmailEffect> { contentResult ->
                when (val result = contentResult.contentPacket) {
                    is OnboardingUpdateEmailResult.SaveSuccess -> {
                        // A successful save closes the screen with RESULT_OK rather than relying
                        // on a separate effect.
                        Observable.just(OnboardingUpdateEmailEffect.CloseScreen(resultCode = Activity.RESULT_OK))
                    }

                    is OnboardingUpdateEmailResult.TriggerEffect -> {
                        Observable.just(result.effect)
                    }

                    else -> {
                        // UpdatedInputs and any other content produce no effect.
                        Observable.empty()
                    }
                }
            }
    }

    /**
     * This reducer drives isSaveInProgress, which updateEntry reads to drop field edits while a
     * save is running.
     */
    override fun updateStateWithResult(
        state: OnboardingUpdateEmailState,
        result: ISLce<OnboardingUpdateEmailResult>
    ): OnboardingUpdateEmailState = with(state) {
        when (result) {
            is ISLce.Loading -> {
                // Loading clears any earlier error, so a stale message is not shown during a
                // retry.
                copy(isSaveInProgress = true, errorMessage = null)
            }

            is ISLce.Error -> {
                // Both branches end with isSaveInProgress false, so a failed save unlocks the
                // fields again. RenderedError prefers its own message and falls back to the
                // throwable's.
                when (val errorResult = result.errorPacket) {
                    is OnboardingUpdateEmailResult.RenderedError -> {
                        copy(
                            isSaveInProgress = false,
                            errorMessage = errorResult.errorMessage ?: result.throwable?.message
                        )
                    }

                    else -> {
                        copy(
                            isSaveInProgress = false,
                            errorMessage = result.throwable?.message
                        )
                    }
                }.copy(isSaveInProgress = false)
            }

            is ISLce.Content -> {
                // Every Content result clears the saving flag and the error. This includes
                // TriggerEffect from back, help or focus, so for example a focus change hides a
                // shown validation message.
                when (val contentResult = result.contentPacket) {
                    is OnboardingUpdateEmailResult.UpdatedInputs -> {
                        copy(
                            newEmail = contentResult.newEmail,
                            confirmEmail = contentResult.confirmEmail,
                            isSaveInProgress = false
                        )
                    }

                    else -> {
                        // Content that is not UpdatedInputs leaves the fields as they are. Only
                        // the trailing copy changes the flag and the error.
                        this
                    }
                }.copy(isSaveInProgress = false, errorMessage = null)
            }
        }
    }

    // Skips the update while a save is running or when the value is unchanged.
    private fun updateEntry(
        newEmail: String? = null,
        confirmEmail: String? = null
    ): Observable<out ISLce<OnboardingUpdateEmailResult>> {
        // Reads one state snapshot, like the save path, so the comparison uses the latest field
        // values.
        return getViewState()
            .take(1L)
            .flatMap<ISLce<OnboardingUpdateEmailResult>> { state ->
                val shouldIgnoreSameValue = if (newEmail != null) {
                    newEmail == state.newEmail
                } else {
                    // If neither argument is given, nothing is treated as a duplicate, and
                    // UpdatedInputs repeats the current values.
                    confirmEmail != null && confirmEmail == state.confirmEmail
                }

                // Edits made while isSaveInProgress is true are dropped, so the values being saved
                // cannot change under the request.
                if (state.isSaveInProgress || shouldIgnoreSameValue) {
                    Observable.empty()
                } else {
                    // Only the field that was passed changes. The other keeps its value from the
                    // state through the elvis fallback.
                    Observable.just(
                        ISLce.Content(
                            OnboardingUpdateEmailResult.UpdatedInputs(
                                newEmail = newEmail ?: state.newEmail,
                                confirmEmail = confirmEmail ?: state.confirmEmail
                            )
                        )
                    )
                }
            }
    }
}
