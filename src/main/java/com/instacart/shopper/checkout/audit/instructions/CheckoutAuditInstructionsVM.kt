package com.instacart.shopper.checkout.audit.instructions

import androidx.compose.ui.layout.ContentScale
import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.shopper.composite_text.toRichTextSpec
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.ids.shopper.image.NetworkImage
import com.instacart.shopper.jank.logging.JankLoggerImpl
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import instacart.fulfillment.public_apis.omega.screens.checkout_audit_instructions.v1.GetScreenDetailsResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import java.util.concurrent.TimeUnit
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Drives the checkout audit instructions screen. It starts loading, and the footer button stays
 * disabled until its delay has run.
 */
class CheckoutAuditInstructionsVM(
    factory: CheckoutAuditInstructionsStateTransformer.Factory,
    private val loadScreen: LoadScreenImpl,
    private val omega: OmegaStateTransitioner,
    private val computationScheduler: Scheduler,
) : MviVM<CheckoutAuditInstructionsState, CheckoutAuditInstructionsResult, CheckoutAuditInstructionsEvent>(CheckoutAuditInstructionsState()) {
    /**
     * Button presses created by the transformer go back through processInput, so they arrive on
     * eventStream like any other event.
     */
    private val transformer = factory.create(::processInput)

    override fun eventToResults(eventStream: Observable<CheckoutAuditInstructionsEvent>): Observable<CheckoutAuditInstructionsResult> {
        return Observable.mergeArray(
            eventStream.ofType(CheckoutAuditInstructionsEvent.ScreenLoad::class.java)
                .switchMap {
                    // switchMap means a repeated ScreenLoad drops the previous load and its
                    // pending footer timer.
                    loadScreen.omega.stateRpcData(GetScreenDetailsResponse::class, false)
                        .map(JankLoggerImpl(loadScreen))
                        .flatMap({ response ->
                            val model = response as CheckoutAuditInstructionsServiceModel
                            // The factory must create a StateTransformerImpl, or this cast throws.
                            val stateTransformer = transformer as StateTransformerImpl
                            val footerButton = model.footerButton
                            // This is in whole seconds. For example, 5 gives a five second timer
                            // and a Duration of 5 seconds in the state.
                            val delaySeconds = footerButton.delaySeconds
                            val details = CheckoutAuditInstructionsScreenDetails(
                                model.title.toTextSpec(),
                                CheckoutAuditInstructionsState.FooterButton(
                                    footerButton.title.toTextSpec(),
                                    delaySeconds.toDuration(DurationUnit.SECONDS),
                                    { stateTransformer.eventConsumer(CheckoutAuditInstructionsEvent.FooterButtonPressed()) },
                                ),
                                model.instructions.map { instruction ->
                                    CheckoutAuditInstructionsState.Instruction(
                                        instruction.title.toRichTextSpec(stateTransformer.idsTransformer, null),
                                        NetworkImage(
                                            instruction.imageUrl,
                                            null,
                                            ItemPlaceholderSpec(),
                                            contentScale = ContentScale.Crop,
                                        ),
                                    )
                                },
                            )
                            // Show the screen right away, then enable the footer button once its delay has passed.
                            Observable.concat<CheckoutAuditInstructionsResult>(
                                Observable.just(CheckoutAuditInstructionsResult.ScreenLoad(details)),
                                Observable.timer(delaySeconds, TimeUnit.SECONDS, computationScheduler)
                                    .map { CheckoutAuditInstructionsResult.EnableFooterButton() },
                            )
                        }, false)
                },

            eventStream.ofType(CheckoutAuditInstructionsEvent.DismissError::class.java)
                .map { CheckoutAuditInstructionsResult.Error(null) },

            eventStream.ofType(CheckoutAuditInstructionsEvent.FooterButtonPressed::class.java)
                .switchMap {
                    // switchMap drops a move still running when the button is pressed again. The
                    // move emits no result of its own.
                    omega.move(OmegaState.MoveType.NEXT)
                        .andThen(Observable.empty<CheckoutAuditInstructionsResult>())
                },
        )
    }

    override fun errorResult(throwable: Throwable): MviResult = CheckoutAuditInstructionsResult.Error(throwable)

    override fun updateStateWithResult(
        state: CheckoutAuditInstructionsState,
        result: CheckoutAuditInstructionsResult
    ): CheckoutAuditInstructionsState {
        // The when must cover every result type because it is used as an expression.
        return when (result) {
            is CheckoutAuditInstructionsResult.ScreenLoad -> {
                state.copy(
                    isLoading = false,
                    title = result.details.title,
                    footerButton = result.details.footerButton,
                    instructions = result.details.instructions,
                )
            }
            is CheckoutAuditInstructionsResult.Error -> {
                // DismissError sends Error(null), and a null throwable clears errorSpec.
                state.copy(
                    errorSpec = result.throwable?.toErrorSpec(
                        onDismiss = { processInput(CheckoutAuditInstructionsEvent.DismissError()) }
                    )
                )
            }
            is CheckoutAuditInstructionsResult.EnableFooterButton -> state.copy(isFooterButtonEnabled = true)
        }
    }
}
