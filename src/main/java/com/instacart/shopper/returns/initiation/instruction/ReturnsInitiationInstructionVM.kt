/*
 * Drives the return-initiation instruction screen as an MVI view model. A screen-load event reads
 * the screen-details response from omega once and builds Content from it: header image, title,
 * instruction rows and a primary button. That Content is reduced into State. A button click
 * re-enters as a Navigate event, becomes a Result.Effect and leaves through resultsToEffects. An
 * error becomes an error spec whose dismiss action clears it.
 */
package com.instacart.shopper.returns.initiation.instruction

import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.rows.specs.ContentRowSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.shopper.composite_text.toRichTextSpec
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.ids.proto.iconSlot
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.returns.initiation.ReturnsInitiationItemListRoute
import com.instacart.shopper.rpc.RpcValidationException
import instacart.fulfillment.public_apis.omega.screens.return_initiation_screen_details.v1.GetScreenDetailsResponse
import instacart.fulfillment.public_apis.omega.screens.return_initiation_screen_details.v1.InstructionIntro
import io.reactivex.rxjava3.core.Observable

class ReturnsInitiationInstructionVM(
    val transformer: ReturnsInitiationInstructionTransformerImpl,
    val omega: OmegaStateTransitioner
): MviVM<Event, Result, State, Effect>(State()) {

    /**
     * Splits events by type into three streams merged into one result stream; switchMap drops an
     * unfinished load when another ScreenLoad event arrives.
     */
    override fun eventToResults(events: Observable<Event>): Observable<Result> {
        return Observable.mergeArray(
            events.ofType(Event.ScreenLoad::class.java)
                .switchMap {
                    // firstOrError keeps only the first response, so later emissions don't rebuild
                    // the screen; a source that completes without emitting fails the load with an
                    // error.
                    omega
                        .stateRpcData(GetScreenDetailsResponse::class, false)
                        .firstOrError()
                        .toObservable()
                        .map { data ->
                            val instructionIntro = data.instruction_intro
                            // Thrown inside map, a missing intro surfaces as a stream error
                            // instead of a ScreenLoad result.
                            if (instructionIntro == null) {
                                throw RpcValidationException("returns_initiation_instruction_intro is required but was null", "returns_initiation_instruction")
                            }
                            // Unknown instruction types fall back to the return image
                            val image = when(instructionIntro.instruction_type){
                                // Used as a value without an else branch, this when must keep
                                // covering every instruction type for the code to compile.
                                InstructionIntro.InstructionType.INSTRUCTION_TYPE_RETURN,
                                InstructionIntro.InstructionType.INSTRUCTION_TYPE_UNKNOWN -> ReturnsInitiationInstructionTransformerImpl.returnImage
                                InstructionIntro.InstructionType.INSTRUCTION_TYPE_DISPOSE -> ReturnsInitiationInstructionTransformerImpl.disposeImage
                                InstructionIntro.InstructionType.INSTRUCTION_TYPE_RETURN_AND_OR_DISPOSE -> ReturnsInitiationInstructionTransformerImpl.returnAndDisposeImage
                            }
                            val title = instructionIntro.title?.let { it.toRichTextSpec(transformer.idsTransformer, null) }
                            // Each instruction row becomes one ContentRowSpec in the same order;
                            // an empty list yields no rows.
                            val instructionRows = instructionIntro.instruction_rows.map { row ->
                                ContentRowSpec{
                                    // A row without text gets no label, and one without an icon
                                    // gets no leading icon.
                                    leading {
                                        label = row.text?.let { richLabel { text = it.toRichTextSpec(transformer.idsTransformer, null) } }
                                        option = row.icon?.let { transformer.idsTransformer.iconSlot(it) }?.let { slot ->
                                            icon( slot ) {}
                                        }
                                    }
                                }
                            }
                            // The click doesn't navigate directly: it feeds Event.Navigate into
                            // processInput with the batch id value and delivery id, and the
                            // Navigate stream turns that into an effect.
                            val button = ButtonSpec(
                                text = instructionIntro.cta_text.toTextSpec(),
                                type = ButtonType.Primary,
                                onClick = {
                                    processInput(Event.Navigate(
                                        route = ReturnsInitiationItemListRoute(
                                            batchId = transformer.batchId.value,
                                            deliveryId = transformer.deliveryId
                                        )
                                    ))
                                }
                            )
                            val content = Content(
                                headerImage = image,
                                title = title,
                                instructions = instructionRows,
                                bottomButtonSpec = button
                            )
                            Result.ScreenLoad(content)
                        }
                },
            events.ofType(Event.DismissError::class.java).map { Result.Error(null) },
            events.ofType(Event.Navigate::class.java).map { Result.Effect(Effect.Navigate(it.route)) }
        )
    }

    /**
     * Wraps a throwable as Result.Error, which the reducer turns into an error spec.
     */
    override fun errorResult(t: Throwable): Result {
        return Result.Error(t)
    }

    /**
     * ScreenLoad ends loading and stores content. Error touches only errorContentSpec, so content
     * and isLoading keep their values. Effect changes nothing because it is delivered through
     * resultsToEffects.
     */
    override fun updateStateWithResult(currentState: State, result: Result): State {
        return when (result) {
            is Result.ScreenLoad -> {
                currentState.copy(
                    isLoading = false,
                    content = result.content
                )
            }

            is Result.Error ->{
                // Result.Error(null), from DismissError, sets the spec to null and hides the
                // error; a non-null throwable builds a spec whose dismiss sends DismissError.
                currentState.copy(
                    errorContentSpec = result.throwable?.let { it.toErrorSpec { processInput(Event.DismissError) }}
                )
            }

            is Result.Effect -> currentState
        }
    }

    /**
     * Only Result.Effect results become effects; ScreenLoad and Error results emit nothing here.
     */
    override fun resultsToEffects(results: Observable<Result>): Observable<Effect> {
        return Observable.mergeArray(
            results.ofType(Result.Effect::class.java).map { it.effect }
        )
    }

}
