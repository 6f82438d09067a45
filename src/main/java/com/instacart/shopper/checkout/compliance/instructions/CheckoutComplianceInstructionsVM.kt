/*
 * Runs the checkout compliance instructions screen as an MVI view model: eventToResults turns
 * events into results, updateStateWithResult folds each result into
 * CheckoutComplianceInstructionsState, and resultsToEffects emits effects only for Effect results.
 * A ScreenLoad event loads the service model through loadScreen, converts it with transformer,
 * then enables the footer button after the model's delay. The transformer is given processInput as
 * its consumer, so a footer button press comes back here as a FooterButtonPressed event and
 * triggers an omega move to the next state.
 */
package com.instacart.shopper.checkout.compliance.instructions

import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Starts from CheckoutComplianceInstructionsState() with its default values until the first result
 * is folded in.
 */
class CheckoutComplianceInstructionsVM @Inject constructor(
        factory: CheckoutComplianceInstructionsStateTransformer.Factory,
        val loadScreen: LoadScreenImpl,
        val omega: OmegaStateTransitioner,
        val computationScheduler: Scheduler
) : MviVM<CheckoutComplianceInstructionsEvent, CheckoutComplianceInstructionsResult, CheckoutComplianceInstructionsState, MviEffect>(CheckoutComplianceInstructionsState()) {

    /**
     * Created while the VM is being constructed, with processInput passed by reference;
     * StateTransformerImpl calls it from the footer button's click handler.
     */
    val transformer: CheckoutComplianceInstructionsStateTransformer = factory.create(consumer = ::processInput)

    override fun eventToResults(shared: Observable<CheckoutComplianceInstructionsEvent>): Observable<CheckoutComplianceInstructionsResult> {
        return Observable.mergeArray<CheckoutComplianceInstructionsResult>(
                shared.ofType(CheckoutComplianceInstructionsEvent.ScreenLoad::class.java)
                        .switchMap {
                            // switchMap drops the previous load, including its pending timer, when
                            // another ScreenLoad arrives, but flatMap keeps every model that
                            // loadScreen emits, so two emissions start two timers. With
                            // delaySeconds 5 the ScreenLoad result comes at once and
                            // EnableFooterButton 5 seconds later on computationScheduler; with 0
                            // it follows immediately.
                            loadScreen()
                                    .flatMap { model ->
                                        // The footer button is enabled once its delay has elapsed
                                        Observable.concat<CheckoutComplianceInstructionsResult>(
                                                Observable.just(
                                                        CheckoutComplianceInstructionsResult.ScreenLoad(
                                                                transformer.transform(model)
                                                        )
                                                ),
                                                Observable.timer(model.footerButton.delaySeconds, TimeUnit.SECONDS, computationScheduler)
                                                        .map { CheckoutComplianceInstructionsResult.EnableFooterButton() }
                                        )
                                    }
                        },
                shared.ofType(CheckoutComplianceInstructionsEvent.DismissError::class.java)
                        .map { CheckoutComplianceInstructionsResult.Error(null) },
                shared.ofType(CheckoutComplianceInstructionsEvent.FooterButtonPressed::class.java)
                        .switchMap {
                            // Produces no results, so the move's completion leaves state
                            // unchanged, and a second press while a move is still running disposes
                            // the first one through switchMap.
                            omega.move(OmegaState.MoveType.NEXT)
                                    .andThen(Observable.empty<CheckoutComplianceInstructionsResult>())
                        }
        )
    }

    /**
     * Results of every other type pass through without producing an effect.
     */
    override fun resultsToEffects(shared: Observable<CheckoutComplianceInstructionsResult>): Observable<MviEffect> {
        return Observable.mergeArray(
                shared.ofType(CheckoutComplianceInstructionsResult.Effect::class.java)
                        .map { it.effect }
        )
    }

    override fun updateStateWithResult(
            state: CheckoutComplianceInstructionsState,
            result: CheckoutComplianceInstructionsResult
    ): CheckoutComplianceInstructionsState {
        // Error(null) clears errorContentSpec because throwable?. yields null; Effect results
        // leave state untouched since they are consumed in resultsToEffects.
        return when (result) {
            is CheckoutComplianceInstructionsResult.ScreenLoad -> {
                val details = result.details
                // isLoading goes false only on a successful load; canContinue is left as
                // it was until EnableFooterButton arrives.
                state.copy(
                        title = details.title,
                        isLoading = false,
                        footerButton = details.footerButton,
                        instructions = details.instructions
                )
            }
            is CheckoutComplianceInstructionsResult.Error -> state.copy(
                    errorContentSpec = result.throwable?.toErrorSpec {
                        // Dismissing sends DismissError, which becomes Error(null) and so sets
                        // errorContentSpec to null, clearing the error.
                        processInput(CheckoutComplianceInstructionsEvent.DismissError())
                    }
            )
            is CheckoutComplianceInstructionsResult.EnableFooterButton -> state.copy(canContinue = true)
            is CheckoutComplianceInstructionsResult.Effect -> state
        }
    }

    /**
     * Stream failures surface as Error results, rendered through errorContentSpec.
     */
    override fun errorResult(e: Throwable): CheckoutComplianceInstructionsResult = CheckoutComplianceInstructionsResult.Error(e)
}
