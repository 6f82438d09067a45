/*
 * Runs a passkey-creation screen as an MVI view model. Events turn into results, results fold into
 * state, and only the exit result also becomes an effect. Loading marks creation as visited and
 * shows an explainer screen whose button starts creation. Starting shows a loader, then the
 * authenticator's outcome leads to an exit, an already-exists alert or a failure screen. State
 * actions hold method references that build events from a Context, and the alert feeds ExitClicked
 * back in through processInput.
 */
package com.instacart.shopper.auth.passkey

import android.content.Context
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.organisms.specs.AlertSpec
import com.instacart.shopper.auth.passkey.authenticator.CredentialManagerPasskeyAuthenticator
import com.instacart.shopper.auth.passkey.impl.R
import com.instacart.shopper.auth.passkey.store.PasskeyStoreImpl
import com.instacart.shopper.composite_text.spanned.SpannedRichTextRes
import com.instacart.shopper.core.utils.android.ext.findActivity
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM
import io.reactivex.rxjava3.core.Observable
import com.instacart.shopper.core.utils.android.R as CoreR

/**
 * The screen starts in the loading state, so only a loader shows until a LoadContent event
 * arrives.
 */
class CreatePasskeyVM(
    private val authenticator: CredentialManagerPasskeyAuthenticator,
    private val passkeyStoreEditor: PasskeyStoreImpl
) : MviVM<CreatePasskeyEvent, CreatePasskeyResult, CreatePasskeyState, CreatePasskeyEffect>(CreatePasskeyState(isLoading = true)) {

    /**
     * The single event stream is split by type into three branches and their results are merged
     * back together.
     */
    override fun eventToResults(events: Observable<CreatePasskeyEvent>): Observable<CreatePasskeyResult> {
        val initialStateLoader = events.ofType(CreatePasskeyEvent.LoadContent::class.java)
            .map {
                // This is a side effect inside map, so the visited flag is set again on every
                // LoadContent event, before the explainer appears.
                passkeyStoreEditor.passkeyCreationVisited = true
                CreatePasskeyResult.LoadContent()
            }

        // switchMap drops an in-flight creation when start is clicked again, so only the latest
        // attempt's outcome reaches the state.
        val startClicked = events.ofType(CreatePasskeyEvent.StartSignInFlowClicked::class.java)
            .switchMap { clicked ->
                val context = clicked.context
                // concat emits the loader before it subscribes to the authenticator. onErrorReturn
                // turns a failing stream into the same error result as a Failed outcome, so the
                // event pipeline keeps running.
                Observable.concat(
                    Observable.just(CreatePasskeyResult.ShowLoader()),
                    authenticator.createPasskey(context.findActivity() ?: error("Could not find activity"))
                        .map { result ->
                            when (result) {
                                is CreateCredentialResult.Failed -> CreatePasskeyResult.CreatePasskeyError(
                                    result.error,
                                    context.resources
                                )

                                // An existing passkey shows an alert over the explainer. Success
                                // ends the flow the same way the exit button does.
                                CreateCredentialResult.PasskeyAlreadyExists -> CreatePasskeyResult.PasskeyExistsAlert()
                                CreateCredentialResult.Success -> CreatePasskeyResult.Exit()
                            }
                        }
                        .toObservable()
                        .onErrorReturn { error ->
                            CreatePasskeyResult.CreatePasskeyError(error, context.resources)
                        }
                )
            }

        // The exit button and both alert callbacks all arrive here and become one Exit result.
        val exitClicked = events.ofType(CreatePasskeyEvent.ExitClicked::class.java)
            .map { CreatePasskeyResult.Exit() }

        // mergeArray forwards results in arrival order, so the order of the arguments sets no
        // priority.
        return Observable.mergeArray(
            startClicked,
            exitClicked,
            initialStateLoader
        )
    }

    /**
     * concatMap keeps effects in result order. Every result except Exit maps to nothing, so those
     * results only change state.
     */
    override fun resultsToEffects(results: Observable<CreatePasskeyResult>): Observable<CreatePasskeyEffect> {
        return results.concatMap { result ->
            when (result) {
                is CreatePasskeyResult.Exit -> Observable.just(CreatePasskeyEffect.Exit())
                else -> Observable.empty()
            }
        }
    }

    /**
     * Each handled result builds a fresh state instead of copying the old one, so an alert or
     * error content never carries over. Exit falls to else and leaves the state as it is.
     */
    override fun updateStateWithResult(state: CreatePasskeyState, result: CreatePasskeyResult): CreatePasskeyState {
        return when (result) {
            is CreatePasskeyResult.CreatePasskeyError -> {
                // The error screen's alternate action retries creation, and its primary action
                // exits.
                val content = CreatePasskeyState.Content(
                    title = ResourceText(R.string.save_failed_title),
                    subTitle = SpannedRichTextRes(R.string.save_failed_subtext),
                    primaryAction = CreatePasskeyState.Content.Action(
                        text = ResourceText(CoreR.string.okay),
                        event = this::buildExitClicked
                    ),
                    alternateAction = CreatePasskeyState.Content.Action(
                        text = ResourceText(R.string.setup_passkey),
                        event = this::buildStartSignInFlowClicked
                    )
                )

                // Setting isLoading to false lets the error content replace the loader.
                return CreatePasskeyState(isLoading = false, content = content)
            }

            is CreatePasskeyResult.ShowLoader -> CreatePasskeyState(isLoading = true)

            is CreatePasskeyResult.LoadContent -> buildExplainerScreen()

            is CreatePasskeyResult.PasskeyExistsAlert -> {
                // The alert sits on a fresh explainer state. Pressing okay or dismissing the alert
                // both send ExitClicked.
                val contentState = buildExplainerScreen()

                val alert = AlertSpec(
                    title = ResourceText(R.string.setup_passkey),
                    message = ResourceText(R.string.passkey_exists_alert_message),
                    primaryAction = AlertSpec.Action(
                        label = ResourceText(CoreR.string.okay),
                        onClick = {
                            processInput(CreatePasskeyEvent.ExitClicked())
                        }
                    ),
                    onDismiss = {
                        processInput(CreatePasskeyEvent.ExitClicked())
                    }
                )

                contentState.copy(alertSpec = alert)
            }

            else -> state
        }
    }

    /**
     * LoadContent and the already-exists alert both use this screen. It has one action, which
     * starts creation, and no alternate action.
     */
    fun buildExplainerScreen(): CreatePasskeyState {
        val content = CreatePasskeyState.Content(
            title = ResourceText(R.string.explainer_title),
            subTitle = ResourceText(R.string.explainer_subtext),
            primaryAction = CreatePasskeyState.Content.Action(
                text = ResourceText(R.string.explainer_footer_text),
                event = this::buildStartSignInFlowClicked
            ),
            alternateAction = null
        )

        return CreatePasskeyState(isLoading = false, content = content)
    }

    /**
     * The view supplies the Context, which creation later uses to find the activity.
     */
    private fun buildStartSignInFlowClicked(context: Context): CreatePasskeyEvent.StartSignInFlowClicked =
        CreatePasskeyEvent.StartSignInFlowClicked(context)

    /**
     * The Context is ignored here. It is taken only so this fits the same action slot as
     * buildStartSignInFlowClicked.
     */
    private fun buildExitClicked(context: Context): CreatePasskeyEvent.ExitClicked =
        CreatePasskeyEvent.ExitClicked()
}
