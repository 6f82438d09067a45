/*
 * Drives the vehicle modality picker screen: it loads a selection response from the repository,
 * builds header, card and footer renders from it, tracks which card the user picks, and turns
 * button actions into effects. Events pass through eventToResults to become results.
 * updateStateWithResult folds those results into ModalityPickerState, and resultsToEffects reads
 * the current state to decide which action actually runs. Card callbacks and render click handlers
 * call processInput, so every interaction re-enters the same pipeline. The submit button starts
 * disabled and is enabled only once a card other than the server's initial selection is chosen.
 */
package com.instacart.shopper.onboarding.vehicle.modality

import android.os.Bundle
import com.instacart.design.atoms.SemanticColor
import com.instacart.design.atoms.TextColor
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.ids.proto.iconResource
import com.instacart.shopper.log.Codeowner_sharedshopper_onboarding_vehicle_modalityimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.onboarding.utils.renderers.RenderButton
import com.instacart.shopper.onboarding.utils.renderers.RenderFooter
import com.instacart.shopper.onboarding.utils.renderers.action.ProtoActionTransformers
import com.instacart.shopper.onboarding.utils.renderers.action.toRender
import com.instacart.shopper.onboarding.utils.renderers.toRender
import com.instacart.shopper.onboarding.utils.renderers.toRenderLabel
import com.instacart.shopper.onboarding.vehicle.modality.renders.ModalityPickerContentRender
import com.instacart.shopper.onboarding.vehicle.modality.renders.ModalityPickerInfoBadgeRender
import com.instacart.shopper.onboarding.vehicle.modality.renders.ModalityPickerInfoBannerRender
import com.instacart.shopper.onboarding.vehicle.modality.renders.ModalityPickerSelectionCardRender
import com.telvaren.mvi.ISLce
import instacart.fulfillment.public_apis.onboarding.shared.v1.OnboardingTransition
import instacart.fulfillment.public_apis.onboarding.shared.v1.OnboardingTransitionActionType
import instacart.fulfillment.public_apis.onboarding.shared.v1.SubmitVehicleModalityAction
import instacart.fulfillment.public_apis.onboarding.vehicle_modality_selection.v1.GetVehicleModalitySelectionResponse
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.rx3.rxSingle

/**
 * Starts in a Loading screen. The repo supplies the selection response, actionTransformers turn
 * proto actions into renders, and idsTransformer maps banner icons to resources.
 */
class ModalityPickerVM(
    private val repo: ModalityPickerRepoImpl,
    private val actionTransformers: ProtoActionTransformers,
    private val idsTransformer: IdsTransformerImpl,
) : MviVM<ModalityPickerEvent, ModalityPickerResult, ModalityPickerState, ModalityPickerEffect>(ModalityPickerState(ISLce.Loading())) {

    override fun eventToResults(inputs: Observable<ModalityPickerEvent>): Observable<ModalityPickerResult> {
        // switchMap drops the work of the previous event when a new one arrives, so a load still
        // in flight is abandoned if a selection or action event comes in first.
        return inputs.switchMap {
            when (it) {
                is LoadEvent -> rxSingle { repo.getVehicleModalitySelection() }
                    .toObservable()
                    .map<ISLce<GetVehicleModalitySelectionResponse>> { data -> ISLce.Content(data) }
                    .onErrorReturn { throwable -> ISLce.Error(null, throwable) }
                    .startWith(Observable.just(ISLce.Loading<GetVehicleModalitySelectionResponse>(null)))
                    .map { data -> LoadResult(data) }
                is SelectModalityEvent -> Observable.just(SelectModalityResult(it.card.id))
                is ActionEvent -> Observable.just(ActionResult(it.action))
            }
        }
    }

    override fun resultsToEffects(results: Observable<ModalityPickerResult>): Observable<ModalityPickerEffect> {
        // Each result is handled on its own, and take(1) reads a single state from viewState to
        // resolve it. Results other than ActionResult yield no effect.
        return results.flatMap { result ->
            viewState
                .take(1)
                .switchMap { state ->
                    when (result) {
                        is ActionResult -> {
                            var actionToProcess = result.action
                            // The proto Any type URL identifies a submit action. For such an
                            // action the button's own payload is swapped for the selected card's
                            // submit_action, so the card decides what is submitted.
                            if (result.action.action?.typeUrl == SubmitVehicleModalityAction.ADAPTER.typeUrl) {
                                val selectedCard = state.screen.content()?.contentRender?.cards?.firstOrNull { card -> card.selected }
                                val selectedAction = selectedCard?.action
                                if (selectedAction != null) {
                                    actionToProcess = selectedAction
                                } else {
                                    // With no selected card, or a card without an action, the
                                    // original button action runs unchanged.
                                    logError { "Did not find a deferred action when submit button clicked" }
                                }
                            }

                            val data = Bundle()
                            // The transition type is read from actionToProcess, so the bundle
                            // follows the action that actually runs.
                            val transitionAction = actionToProcess.action?.unpackOrNull(OnboardingTransition.ADAPTER)
                            // Only NEXT transitions carry the choice. For example, with card "b"
                            // selected, the bundle gets selected_modality_id = "b"; other
                            // transition types get an empty bundle.
                            if (transitionAction?.type == OnboardingTransitionActionType.ONBOARDING_TRANSITION_ACTION_TYPE_NEXT) {
                                val selectedCardId = state.screen.content()?.contentRender?.cards?.firstOrNull { card -> card.selected }?.id
                                if (selectedCardId != null) {
                                    data.putString("selected_modality_id", selectedCardId)
                                } else {
                                    logError { "Attempted to submit a null modality id" }
                                }
                            }

                            // Any follow-up action raised by the built render is fed back as an
                            // ActionEvent, so it passes through this same submit resolution again.
                            val iceRender = actionToProcess.toRender(actionTransformers, data) {
                                processInput(ActionEvent(it))
                            }

                            // A null render means the action could not be rendered, and nothing is
                            // emitted.
                            if (iceRender != null) {
                                return@switchMap Observable.just<ModalityPickerEffect>(ActionEffect(iceRender))
                            } else {
                                return@switchMap Observable.empty<ModalityPickerEffect>()
                            }
                        }

                        else -> Observable.empty<ModalityPickerEffect>()
                    }
                }
        }
    }

    /**
     * A pure fold from the previous state and one result. ActionResult leaves state untouched
     * because its work is done in resultsToEffects.
     */
    override fun updateStateWithResult(
        previousState: ModalityPickerState,
        result: ModalityPickerResult
    ): ModalityPickerState {
      return when (result) {
        is LoadResult -> when (val lce = result.data) {
            is ISLce.Content -> {
                val data = lce.contentPacket

                // Header clicks are routed back into the pipeline as ActionEvent.
                val topBarRender = data.header_?.toRender {
                    processInput(ActionEvent(it))
                }

                // When the response has no content, contentRender is null, and any later
                // SelectModalityResult is then logged and ignored by the guard below.
                val contentRender = data.content?.let { content ->

                    val onSelected = { card: ModalityPickerSelectionCardRender ->
                        processInput(SelectModalityEvent(card))
                    }

                    // Unselected titles are drawn in grayscale 60, while selectedTitle keeps the
                    // label's own color. initialSelection keeps the server's choice so
                    // updateFooter can compare against it, and submit_action becomes the action
                    // resultsToEffects uses on submit.
                    ModalityPickerContentRender(
                        message = content.message?.toRenderLabel(),
                        cards = content.vehicle_type.map { card ->
                            ModalityPickerSelectionCardRender(
                                id = card.card_id,
                                title = card.title?.toRenderLabel()?.copy(textColor = TextColor.toTextColor(SemanticColor.SYSTEM_GRAYSCALE_60)),
                                subtitle = card.subtitle?.toRenderLabel(),
                                selected = card.selected,
                                selectedTitle = card.title?.toRenderLabel(),
                                waitlistMessage = card.waitlist_message?.toRenderLabel(),
                                imageUrl = card.image_url,
                                selectedImageUrl = card.selected_image_url,
                                banner = card.banner?.let {
                                    // A banner without an icon gets a null icon instead of a
                                    // resource.
                                    ModalityPickerInfoBannerRender(
                                        title = it.title,
                                        subtitle = it.subtitle,
                                        icon = it.icon?.let { icon -> idsTransformer.iconResource(icon) }
                                    )
                                },
                                badges = card.badges.map { badge ->
                                    ModalityPickerInfoBadgeRender(badge.message?.toRenderLabel())
                                },
                                action = card.submit_action,
                                onSelected = onSelected,
                                initialSelection = card.selected,
                            )
                        },
                    )
                }

                // The bottom button is always disabled on load, even when the server preselects a
                // card. The top button keeps its state from the response.
                val footerRender = data.footer?.toRender {
                    processInput(ActionEvent(it))
                }?.let { render ->
                    RenderFooter(
                        topButton = render.topButton,
                        bottomButton = render.bottomButton?.copy(enabled = false),
                    )
                }

                previousState.copy(
                    screen = ISLce.Content(
                        ModalityPickerScreen(topBarRender = topBarRender, contentRender = contentRender, footerRender = footerRender)
                    )
                )
            }

            is ISLce.Error -> previousState.copy(screen = ISLce.Error(throwable = lce.throwable))

            is ISLce.Loading -> previousState.copy(screen = ISLce.Loading())
        }

        is SelectModalityResult -> {
            // update content render to reflect the selected vehicle modality
            val currentScreen = previousState.screen.content()
            val currentBottomButton = currentScreen?.footerRender?.bottomButton
            val currentCards = currentScreen?.contentRender?.cards

            // Selecting before content has loaded, or on a screen without cards or a bottom
            // button, leaves the state as it was.
            if (currentScreen == null || currentBottomButton == null || currentCards == null) {
                logError { "Unexpected null bottom button or cards on modality selection" }
                return previousState
            }

            // Rebuilds each card with selected set only where its id equals the chosen id. If no
            // id matches, no card is selected.
            val cards = currentCards.map { card ->
                ModalityPickerSelectionCardRender(
                    id = card.id,
                    title = card.title,
                    subtitle = card.subtitle,
                    selected = result.id == card.id,
                    selectedTitle = card.selectedTitle,
                    imageUrl = card.imageUrl,
                    selectedImageUrl = card.selectedImageUrl,
                    banner = card.banner,
                    badges = card.badges,
                    waitlistMessage = card.waitlistMessage,
                    action = card.action,
                    onSelected = card.onSelected,
                    initialSelection = card.initialSelection,
                )
            }

            // This !! cannot throw here, because currentCards was non-null only if contentRender
            // was.
            val updatedContentRender = ModalityPickerContentRender(
                message = currentScreen.contentRender!!.message,
                cards = cards
            )

            // enable the bottom button only when the selection differs from the initial one
            fun updateFooter(button: RenderButton?): RenderButton? {
                // Example: card A was the server's initial pick and B was not. Choosing B enables
                // the button, and choosing A again disables it. An id that matches no card also
                // leaves the button disabled.
                val selectedCard = updatedContentRender.cards.firstOrNull { it.id == result.id }
                val footerEnabled = selectedCard != null && !selectedCard.initialSelection
                return button?.copy(enabled = footerEnabled)
            }

            // This !! holds because currentBottomButton being non-null required a non-null
            // footerRender. Only the bottom button is changed.
            val updatedFooter = currentScreen.footerRender!!.copy(
                bottomButton = updateFooter(currentScreen.footerRender.bottomButton)
            )

            // The top bar is carried over as-is; only the content and footer reflect the new
            // selection.
            val newScreen = ModalityPickerScreen(
                topBarRender = currentScreen.topBarRender,
                contentRender = updatedContentRender,
                footerRender = updatedFooter
            )

            previousState.copy(screen = ISLce.Content(newScreen))
        }

        is ActionResult -> previousState
      }
    }

    // Logs through the code owner's logger, or the default one when no owner is set
    private inline fun logError(message: () -> String) {
        val team: Team? = Codeowner_sharedshopper_onboarding_vehicle_modalityimpl.CODEOWNER
        // The code owner's team picks its logger from teamTimberLoggers; without a team,
        // TimberLogger is used.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        // The message lambda is evaluated only here. Wrapping it in IllegalStateException gives
        // the logger a stack trace that points to the caller.
        logger.e(IllegalStateException(message()))
    }
}
