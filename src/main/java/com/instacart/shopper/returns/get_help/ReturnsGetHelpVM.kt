/*
 * Drives the returns get-help screen as an MVI view model. eventToResults turns each GetHelpEvent
 * stream into GetHelpResults, resultsToEffects forwards only Effect results as one-off effects,
 * and updateStateWithResult rebuilds the ViewState for screen-load and reason-submitted results.
 * The screen content depends on the route's Case. The buttons and slider it builds call
 * processInput with new events, which are handled again in eventToResults. Completing the return
 * logs analytics with the batch id and moves the omega state forward, without emitting any result.
 */
package com.instacart.shopper.returns.get_help

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.molecules.specs.buttons.SliderSpec
import com.instacart.shopper.analytics.structured.StructuredEventReturnsHelpBatchCompletedSliderSwiped
import com.instacart.shopper.analytics.structured.StructuredEventReturnsHelpNotAcceptedReasonUploadAttempted
import com.instacart.shopper.ids.shopper.image.ResourceImage
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.returns.NotAcceptedReasonRoute
import com.instacart.shopper.returns.ReturnsGetHelpRoute
import com.instacart.shopper.returns.analytics.ReturnsAnalyticsImpl
import com.instacart.shopper.returns.impl.R
import io.reactivex.rxjava3.core.Observable

/**
 * Starts from an empty ViewState, so nothing is shown until a ScreenLoad result arrives. batchId
 * feeds both the analytics events and NotAcceptedReasonRoute.
 */
class ReturnsGetHelpVM(
    private val batchId: BatchId,
    private val transformer: ReturnsGetHelpTransformer,
    private val omega: OmegaStateTransitioner,
    private val returnsAnalytics: ReturnsAnalyticsImpl
) : MviVM<GetHelpEvent, GetHelpResult, ViewState, GetHelpEffect>(ViewState()) {

    /**
     * Splits the one event stream by type with ofType, maps each kind on its own, then merges
     * them; event kinds not listed here produce nothing.
     */
    override fun eventToResults(event: Observable<GetHelpEvent>): Observable<out GetHelpResult> {
        // ScreenLoad only carries the Case; the UI for it is built later in updateStateWithResult.
        val stateChanges = event.ofType(GetHelpEvent.ScreenLoad::class.java).map {
            GetHelpResult.ScreenLoaded(it.case)
        }
        val contactSupportToResults = event.ofType(GetHelpEvent.ContactSupportClicked::class.java).map {
            val supportType = BatchSupportType.RETURN_BATCH_DETAILS
            GetHelpResult.Effect(GetHelpEffect.Navigate(Route.HelpCenter.Screen(supportType.screen, supportType.accessPoint)))
        }
        val doneToResults = event.ofType(GetHelpEvent.Done::class.java).map {
            GetHelpResult.Effect(GetHelpEffect.Done())
        }

        // Opens the not-accepted-reason flow for this batch; being an Effect, it leaves the view
        // state unchanged.
        val itemStillNotAcceptedToResults = event.ofType(GetHelpEvent.ItemStillNotAccepted::class.java).map {
            GetHelpResult.Effect(GetHelpEffect.Navigate(NotAcceptedReasonRoute(batchId.value)))
        }

        // Tracks the upload attempt first, then emits a result that switches the screen to the
        // discard-and-complete slider.
        val notAcceptedReasonSubmittedResults = event.ofType(GetHelpEvent.NotAcceptedReasonSubmitted::class.java)
            .doOnNext {
                returnsAnalytics.analyticsApi.trackEvent(
                    StructuredEventReturnsHelpNotAcceptedReasonUploadAttempted(batchId.value)
                )
            }
            .map {
                GetHelpResult.NotAcceptedReasonSubmitted()
            }

        val completeReturn = event.ofType(GetHelpEvent.CompleteReturn::class.java).doOnNext {
            returnsAnalytics.analyticsApi.trackEvent(StructuredEventReturnsHelpBatchCompletedSliderSwiped(batchId.value))
        }.switchMap {
                omega
                    .move(
                        OmegaState.MoveType.NEXT
                    ) // Only moves the state; emits no results
                    .andThen(Observable.empty<GetHelpResult>())
        }

        // mergeArray subscribes to every branch at once, so results from different event kinds
        // interleave in arrival order.
        return Observable.mergeArray(
            stateChanges,
            contactSupportToResults,
            doneToResults,
            itemStillNotAcceptedToResults,
            notAcceptedReasonSubmittedResults,
            completeReturn
        )
    }

    /**
     * concatMap keeps effects in the order of their results; non-Effect results are dropped here
     * because they only change state.
     */
    override fun resultsToEffects(result: Observable<GetHelpResult>): Observable<out GetHelpEffect> {
        return result.concatMap { res ->
            when (res) {
                is GetHelpResult.Effect -> {
                    Observable.just(res.effect)
                }
                else -> Observable.empty()
            }
        }
    }

    /**
     * Each handled result builds a fresh ViewState instead of copying the previous one, so any
     * UIState field a branch leaves unset becomes null; for example, the CONTACT_CARE primary
     * button disappears after NotAcceptedReasonSubmitted.
     */
    override fun updateStateWithResult(previousState: ViewState, result: GetHelpResult): ViewState {
        return when (result) {
            is GetHelpResult.ScreenLoaded -> {
                // This when has no else branch, so these three branches must cover every Case for
                // it to compile.
                val uiState = when(result.case)  {
                    ReturnsGetHelpRoute.Case.ALL_ITEM_NOT_ACCEPTED -> {
                        // Only one button: tapping it sends ItemStillNotAccepted, which navigates
                        // to the reason screen.
                        UIState(
                            image = ResourceImage(R.drawable.returns),
                            title = ResourceText(R.string.returns_all_item_not_accepted_title),
                            body = ResourceText(R.string.returns_all_item_not_accepted_description),
                            secondaryButton = ButtonSpec(
                                ResourceText(R.string.returns_still_not_accepted_button),
                                { processInput(GetHelpEvent.ItemStillNotAccepted()) },
                                type = ButtonType.Primary
                            )
                        )
                    }
                    ReturnsGetHelpRoute.Case.SOME_ITEM_NOT_ACCEPTED -> {
                        // Dismiss-only screen: the button sends Done, which becomes a Done effect.
                        UIState(
                            image = ResourceImage(R.drawable.returns),
                            title = ResourceText(R.string.returns_store_accepts_returns),
                            body = ResourceText(R.string.returns_some_item_not_accepted_description),
                            secondaryButton = ButtonSpec(
                                ResourceText(com.instacart.shopper.core.utils.android.R.string.got_it),
                                { processInput(GetHelpEvent.Done()) },
                                type = ButtonType.Secondary
                            )
                        )
                    }
                    ReturnsGetHelpRoute.Case.CONTACT_CARE -> {
                        // Two buttons: close sends Done, and the primary one sends
                        // ContactSupportClicked, which navigates to the help center.
                        UIState(
                            image = ResourceImage(R.drawable.support_while_you_shop),
                            title = ResourceText(R.string.returns_contact_support_title),
                            body = ResourceText(R.string.returns_contact_support_description),
                            secondaryButton = ButtonSpec(
                                ResourceText(com.instacart.shopper.core.utils.android.R.string.text_close),
                                { processInput(GetHelpEvent.Done()) },
                                type = ButtonType.Secondary
                            ),
                            primaryButton = ButtonSpec(
                                ResourceText(R.string.returns_contact_support_button),
                                { processInput(GetHelpEvent.ContactSupportClicked()) },
                                type = ButtonType.Primary
                            )
                        )
                    }
                }
                ViewState(uiState = uiState)
            }
            is GetHelpResult.NotAcceptedReasonSubmitted -> {
                // No buttons are set, so the slider is the only action; finishing the slide sends
                // CompleteReturn, which tracks the swipe and moves omega to the next state.
                val uiState = UIState(
                    image = ResourceImage(R.drawable.discard),
                    title = ResourceText(R.string.returns_discard_all_items),
                    body = ResourceText(R.string.returns_discard_all_items_warning),
                    slider = SliderSpec(
                        ResourceText(R.string.complete_return),
                        onSlideCompleted = { processInput(GetHelpEvent.CompleteReturn()) }
                    )
                )
                ViewState(uiState = uiState)
            }
            else -> previousState
        }
    }
}
