/*
 * Runs the forgot-password screen as a pipeline that turns UI events into a ForgotPasswordState.
 * Each event type becomes its own result stream, the streams are merged, and each result is folded
 * into a copy of the state. Submitting the form reports loading and then success or failure, and
 * either outcome puts an alert into the state. Every alert button and every dismissal sends a
 * RemoveAlert event back through processInput, which clears the alert on a later fold.
 */
package com.instacart.shopper.forgot.password

import android.util.Patterns
import androidx.appcompat.view.ContextThemeWrapper

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.organisms.internal.AlertBuilder
import com.instacart.design.compose.organisms.specs.AlertSpec
import com.instacart.shopper.agent_support.SupportController
import com.instacart.shopper.auth.AuthenticationRepoApiImpl
import com.instacart.shopper.forgot.password.impl.R
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM

import io.reactivex.rxjava3.core.Observable

/**
 * The theme wrapper gives resources for error messages and the context for starting support, and
 * the state starts from the ForgotPasswordState defaults.
 */
class ForgotPasswordVM(
    val ctx: ContextThemeWrapper,
    val authRepo: AuthenticationRepoApiImpl,
    val supportController: SupportController) : ISMviVM<ForgotPasswordEvent, ForgotPasswordResult, ForgotPasswordState, Unit>(ForgotPasswordState()) {

    override fun eventToResults(events: Observable<ForgotPasswordEvent>): Observable<ISLce<ForgotPasswordResult>> {
        val streams = ArrayList<Observable<out ISLce<ForgotPasswordResult>>>()

        streams.add(events.ofType(ForgotPasswordEvent.EmailTyped::class.java)
                .map { ISLce.Content(ForgotPasswordResult.EmailTypedResult(Patterns.EMAIL_ADDRESS.matcher(it.email).matches(), it.email.isNotEmpty())) })

        // flatMap lets repeated submits run at the same time, and a failure turns into an Error
        // that still carries the submitted email, so the stream keeps going.
        streams.add(events.ofType(ForgotPasswordEvent.SubmitPasswordEvent::class.java)
                .flatMap { event ->
                    // Emit loading first, then the outcome of the reset request
                    Observable.concatArray<ISLce<ForgotPasswordResult>>(Observable.just(ISLce.Loading(null)),
                            authRepo.userEndpoint.resetPassword(mapOf("email" to event.email))
                                    .andThen(Observable.just(ForgotPasswordResult.ResetPasswordResult(event.email)))
                                    .map<ISLce<ForgotPasswordResult>> { ISLce.Content(it) }
                                    .onErrorReturn { ISLce.Error(ForgotPasswordResult.ResetPasswordResult(event.email), it) })
                })
        streams.add(events.ofType(ForgotPasswordEvent.ScreenLoad::class.java)
                .map { ISLce.Content(ForgotPasswordResult.ScreenLoadResult) })

        streams.add(events.ofType(ForgotPasswordEvent.RemoveAlert::class.java)
                .map { ISLce.Content(ForgotPasswordResult.RemoveAlertResult) })

        // A reset outcome can arrive after typing results from later events.
        return Observable.merge(streams)
    }

    /**
     * No one-off effects are emitted, so everything the screen shows comes through the state.
     */
    override fun resultsToEffects(results: Observable<ISLce<ForgotPasswordResult>>): Observable<Unit> {
        return Observable.empty<Unit>()
    }

    override fun updateStateWithResult(state: ForgotPasswordState, result: ISLce<ForgotPasswordResult>): ForgotPasswordState {
        return when (result) {
            is ISLce.Loading -> state.copy(loading = true)
            is ISLce.Content -> {
                // Each content type changes only its own fields, and hasEmailBeenTyped is OR-ed,
                // so once it is true it stays true even after the field is cleared.
                when (val content = result.contentPacket) {
                    is ForgotPasswordResult.ScreenLoadResult -> state.copy(loading = false)
                    is ForgotPasswordResult.ResetPasswordResult -> {
                        val builder = AlertBuilder()
                        builder.title = ResourceTextWithFormatArgs(R.string.text_resetpassword_success_updated, listOf(content.email))
                        builder.primaryAction(ResourceText(com.instacart.shopper.core.utils.android.R.string.text_dismiss)) {
                            processInput(ForgotPasswordEvent.RemoveAlert)
                        }
                        // A dismissal outside the buttons must also send RemoveAlert, otherwise
                        // alertSpec would stay in the state.
                        builder.onDismissRequest { processInput(ForgotPasswordEvent.RemoveAlert) }
                        state.copy(loading = false, alertSpec = builder.build())
                    }
                    is ForgotPasswordResult.EmailTypedResult ->
                        state.copy(isEmailValid = content.isValid, hasEmailBeenTyped = state.hasEmailBeenTyped || content.hasEmailBeenTyped)

                    is ForgotPasswordResult.RemoveAlertResult -> state.copy(alertSpec = null)
                }
            }
            is ISLce.Error -> {
                // This is null when the error has no content or its message is null, and it is
                // stored next to the alert.
                val errorMessage = result.errorContent?.message(ctx.resources)
                val builder = AlertBuilder()
                builder.title = ResourceText(R.string.text_enter_email_to_reset)
                builder.primaryAction(ResourceText(com.instacart.shopper.core.utils.android.R.string.okay)) {
                    processInput(ForgotPasswordEvent.RemoveAlert)
                }
                builder.onDismissRequest { processInput(ForgotPasswordEvent.RemoveAlert) }
                builder.secondaryAction = AlertSpec.Action(ResourceText(R.string.text_contact_support)) {
                    // Support is started first, and then RemoveAlert clears the alert just as the
                    // other actions do.
                    supportController.start(ctx, FORGOT_PASSWORD_CONTEXT)
                    processInput(ForgotPasswordEvent.RemoveAlert)
                }

                state.copy(loading = false, errorMessage = errorMessage, alertSpec = builder.build())
            }
        }
    }
}
