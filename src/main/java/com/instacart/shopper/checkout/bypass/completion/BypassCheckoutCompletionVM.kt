package com.instacart.shopper.checkout.bypass.completion

import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.ids.shopper.order.CurrentOrderCardSpec
import com.instacart.shopper.ids.shopper.order.ImageBadgeSpec
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import instacart.fulfillment.public_apis.omega.screens.bypass_checkout.v1.GetBypassCheckoutBatchCompletionSummaryResponse
import io.reactivex.rxjava3.core.Observable

/**
 * Builds the drop-off completion screen from the Omega state's batch completion summary, and moves
 * Omega to the next state when the card is tapped.
 */
class BypassCheckoutCompletionVM(
    val omega: OmegaStateTransitioner,
    val translator: BypassCheckoutCompletionTranslatorImpl,
) : MviVM<BypassCheckoutCompletionEvent, BypassCheckoutCompletionResult, BypassCheckoutCompletionState, BypassCheckoutCompletionEffect>(
    BypassCheckoutCompletionState()
) {
    /**
     * A failure in the event streams becomes an Error result, which shows an alert and ends
     * loading.
     */
    override fun errorResult(e: Throwable): BypassCheckoutCompletionResult {
        return BypassCheckoutCompletionResult.Error(e)
    }

    override fun eventToResults(events: Observable<BypassCheckoutCompletionEvent>): Observable<out BypassCheckoutCompletionResult> {
        return Observable.merge(
            events.ofType(BypassCheckoutCompletionEvent.ScreenLoad::class.java)
                .switchMap {
                    // Because this runs inside switchMap, a repeated ScreenLoad drops the earlier
                    // subscription, so only the latest load emits.
                    omega.stateRpcData(
                        GetBypassCheckoutBatchCompletionSummaryResponse::class,
                        false
                    )
                        .map { rpcData ->
                            val screenTitle = rpcData.screen_title
                            val title = SectionTitleSpec(
                                "title",
                                TextStyleSpec.Headline,
                                ValueText(screenTitle),
                                null,
                                null
                            )
                            // With no batch completion summary, the card is null and only the
                            // title is set.
                            val card = rpcData.batch_completion_summary?.let { summary ->
                                val header = RowBuilder(
                                    TextStyleSpec.BodyEmphasized,
                                    TextStyleSpec.BodyRegular,
                                    TextStyleSpec.BodyRegular
                                ).apply {
                                    leading(summary.action_text)
                                    trailing(option = DsRowSpec.TrailingOption.Icon(Icons.ChevronRight, null))
                                }.build("")
                                CurrentOrderCardSpec(
                                    topText = ValueText(summary.title),
                                    header = header,
                                    subtitle = ValueText(summary.subtitle),
                                    imageBadges = summary.order_item_summaries.map {
                                        ImageBadgeSpec(
                                            it.image_url,
                                            null,
                                            // The quantity badge is only shown for more than one item
                                            it.quantity.takeIf { it > 1 }
                                                ?.toInt()
                                        )
                                    },
                                    onClick = StartDropOffClickedCallback(::processInput)
                                )
                            }
                            // This state is built from defaults, so applying it also clears any
                            // alert on screen.
                            BypassCheckoutCompletionResult.ScreenLoad(
                                BypassCheckoutCompletionState(
                                    isLoading = false,
                                    title = title,
                                    card = card
                                )
                            )
                        }
                },
            events.ofType(BypassCheckoutCompletionEvent.DismissAlert::class.java)
                .map { BypassCheckoutCompletionResult.Error(null) },
            events.ofType(BypassCheckoutCompletionEvent.StartDropOffClicked::class.java)
                .switchMap {
                    // No result is emitted. The screen changes through Omega instead, and
                    // switchMap cancels a move still pending when the card is tapped again.
                    omega.move(OmegaState.MoveType.NEXT)
                        .andThen(Observable.empty<BypassCheckoutCompletionResult>())
                }
        )
    }

    override fun updateStateWithResult(
        state: BypassCheckoutCompletionState,
        result: BypassCheckoutCompletionResult,
    ): BypassCheckoutCompletionState {
        return when (result) {
            is BypassCheckoutCompletionResult.ScreenLoad -> {
                result.state
            }

            is BypassCheckoutCompletionResult.Error -> {
                // DismissAlert sends Error(null), and a null throwable sets the alert to null,
                // which closes it.
                state.copy(
                    errorContentSpec = result.throwable?.toErrorSpec {
                        processInput(BypassCheckoutCompletionEvent.DismissAlert())
                    },
                    isLoading = false
                )
            }
        }
    }

    override fun resultsToEffects(results: Observable<BypassCheckoutCompletionResult>): Observable<out BypassCheckoutCompletionEffect> {
        // This screen has no one-off effects.
        return Observable.never()
    }
}
