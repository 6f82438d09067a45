/*
 * Drives the sequential-batches intro screen as an MVI view model: incoming events become results,
 * results are folded into state, and Effect results are passed on as one-off effects. Loading
 * builds fixed content with three numbered steps and a button whose click is fed back in as a
 * GotItClicked event. That click records orientation completion with the current time and emits
 * FinishActivity only after the record call completes. Error results set or clear an error spec
 * whose dismiss action loops back as a DismissError event.
 */
package com.instacart.shopper.shopping.sequential.batches

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.rows.specs.ContentRowSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.shopper.api.orientation.ISOrientationCompletedRepoApi
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.ids.compose.custom.BadgeCustomIcon
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.shopping.sequential.batches.impl.R

import io.reactivex.rxjava3.core.Observable

import java.util.Date

class SequentialBatchesIntroVM(
    private val transformer: SequentialBatchesIntroTransformerImpl,
    private val orientationCompletedApi: ISOrientationCompletedRepoApi,
) : MviVM<SequentialBatchesIntroEvent, SequentialBatchesIntroResult, SequentialBatchesIntroState, SequentialBatchesIntroEffect>(
    SequentialBatchesIntroState()
) {

    /**
     * Merges three streams filtered by event type, so each branch reacts to one kind of event and
     * turns it into one kind of result.
     */
    override fun eventToResults(event: Observable<SequentialBatchesIntroEvent>): Observable<out SequentialBatchesIntroResult> = Observable.mergeArray<SequentialBatchesIntroResult>(
        event.ofType(SequentialBatchesIntroEvent.ScreenLoad::class.java)
            .switchMap {
                // Routing the click through processInput puts GotItClicked back into this same
                // event stream instead of handling it inside the UI callback.
                val onEvent: (SequentialBatchesIntroEvent) -> Unit = ::processInput
                // Emits one result per load; switchMap drops the previous inner stream if
                // ScreenLoad arrives again.
                Observable.just(SequentialBatchesIntroResult.ScreenLoad(
                    Content(
                        title = ResourceText(R.string.sequential_batches_intro_title),
                        stepItems = listOf(
                            R.string.sequential_batches_intro_step_1,
                            R.string.sequential_batches_intro_step_2,
                            R.string.sequential_batches_intro_step_3,
                        )
                            .mapIndexed { index, stringRes ->
                                // Numbered step row
                                ContentRowSpec {
                                    leading {
                                        label = richLabel { text = ResourceText(stringRes) }
                                        // The badge shows the one-based position: the string at
                                        // index 0 gets badge "1" and the one at index 2 gets "3".
                                        option = icon(icon = BadgeCustomIcon(ValueText((index + 1).toString()), ColorSpec.BrandPrimaryRegular))
                                    }
                                }
                            },
                        buttonSpec = ButtonSpec(
                            text = ResourceText(com.instacart.shopper.core.utils.android.R.string.got_it),
                            type = ButtonType.Primary,
                            onClick = { onEvent(SequentialBatchesIntroEvent.GotItClicked) },
                        )
                    )
                ))
            },
        event.ofType(SequentialBatchesIntroEvent.DismissError::class.java)
            .map { SequentialBatchesIntroResult.Error(null) },
        event.ofType(SequentialBatchesIntroEvent.GotItClicked::class.java)
            .flatMap {
                // andThen waits for the completion call to finish before emitting FinishActivity,
                // so a failed call does not close the screen; flatMap lets each click start its
                // own call, even while an earlier one is still running.
                orientationCompletedApi.markOrientationCompleted("picking_sequential_batch", Date()).andThen(
                    Observable.just(
                        SequentialBatchesIntroResult.Effect(
                            SequentialBatchesIntroEffect.FinishActivity
                        )
                    )
                )
            },
    )

    /**
     * Only Effect results become effects; every other result type is filtered out here and only
     * changes state.
     */
    override fun resultsToEffects(result: Observable<SequentialBatchesIntroResult>): Observable<out SequentialBatchesIntroEffect> {
        val effect: Observable<SequentialBatchesIntroResult.Effect> =
            result.ofType(SequentialBatchesIntroResult.Effect::class.java)
        return Observable.mergeArray(
            effect.map { it.effect },
        )
    }

    /**
     * ScreenLoad clears the loading flag and stores the content. Error with a throwable builds an
     * error spec whose dismiss action sends DismissError, while the Error(null) produced by that
     * dismissal sets the spec back to null. Effect results leave state unchanged.
     */
    override fun updateStateWithResult(
        state: SequentialBatchesIntroState,
        result: SequentialBatchesIntroResult
    ): SequentialBatchesIntroState =
        when (result) {
            is SequentialBatchesIntroResult.ScreenLoad ->
                state.copy(isLoading = false, content = result.content)
            is SequentialBatchesIntroResult.Error ->
                state.copy(errorContentSpec = result.throwable?.toErrorSpec { processInput(SequentialBatchesIntroEvent.DismissError) })
            is SequentialBatchesIntroResult.Effect ->
                state
        }

    /**
     * Wraps a failure in an Error result, so the reducer shows it with a dismiss action.
     */
    override fun errorResult(exception: Throwable): SequentialBatchesIntroResult = SequentialBatchesIntroResult.Error(exception)
}
