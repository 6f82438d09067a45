/*
 * Converts a freshly loaded recommendations model into the next screen State. As side effects, it
 * pushes map, store-list and toast events onto the external relay. The public toState checks the
 * result type and builds both header text variants. It also builds the guarantee offer's internal
 * state, then delegates to the private toState to build the Recommendations view model. Callbacks
 * attached to the guarantee offer send events back through internalEvents, so taps return as new
 * results. The returned State pairs the new external view with the updated internal state.
 */
package com.instacart.shopper.empty_state_recommendations.impl.usecase.transformer.state

import androidx.compose.ui.unit.dp
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.empty_state_recommendations.epoxy.EmptyStateRecommendationToast
import com.instacart.shopper.empty_state_recommendations.epoxy.EmptyStateViewHeaderState
import com.instacart.shopper.empty_state_recommendations.epoxy.EmptyStateViewStoresState
import com.instacart.shopper.empty_state_recommendations.epoxy.TrailingIconAction
import com.instacart.shopper.empty_state_recommendations.impl.EmptyStateBottomPaddingState
import com.instacart.shopper.empty_state_recommendations.impl.EmptyStateTextContentState
import com.instacart.shopper.empty_state_recommendations.impl.ModelToViewStateTransformer
import com.instacart.shopper.empty_state_recommendations.impl.repository.EmptyStateRecommendations
import com.instacart.shopper.empty_state_recommendations.impl.repository.HeaderTrailingIconAction
import com.instacart.shopper.empty_state_recommendations.impl.repository.Recommendation
import com.instacart.shopper.empty_state_recommendations.impl.usecase.RowsContent
import com.instacart.shopper.empty_state_recommendations.impl.usecase.State
import com.instacart.shopper.empty_state_recommendations.impl.usecase.state.InternalEvent
import com.instacart.shopper.empty_state_recommendations.impl.usecase.state.InternalResult
import com.instacart.shopper.empty_state_recommendations.impl.usecase.state.InternalState
import com.instacart.shopper.empty_state_recommendations.impl.usecase.transformer.ResultToState
import com.instacart.shopper.empty_state_recommendations.usecase.Recommendations
import com.instacart.shopper.ext.CollectionExt
import com.instacart.shopper.guarantee.offer.analytics.GuaranteeOfferAnalyticsImpl
import com.jakewharton.rxrelay3.PublishRelay

class LoadRecommendationResultToState(
    private val analytics: GuaranteeOfferAnalyticsImpl,
    private val internalEvents: PublishRelay<InternalEvent>,
    private val externalEvents: PublishRelay<Recommendations.Event>,
    private val transformer: ModelToViewStateTransformer
) : ResultToState {
    override fun toState(state: State, result: InternalResult): State {
        // Any other result type routed here throws IllegalArgumentException; the smart cast that
        // follows gives access to recommendations.
        require(result is InternalResult.LoadRecommendationResult)
        val recommendations = result.recommendations

        // Normal header text, used while low-demand stores are hidden.
        val headerTextPair = InternalState.TextPair(
            title = recommendations.headerText.title,
            description = recommendations.headerText.description
        )

        // Alternative header text, used while low-demand stores are shown on the map.
        val lowDemandHeaderTextPair = InternalState.TextPair(
            title = recommendations.headerLowDemandVisibleText.title,
            description = recommendations.headerLowDemandVisibleText.description
        )

        val headerTextStates = InternalState.HeaderTextState(
            lowDemandStoresHiddenText = headerTextPair,
            lowDemandStoresShowText = lowDemandHeaderTextPair,
        )

        // Expansion survives a reload only when the previous guarantee has the same id as the new
        // offer and was expanded. For example, previous "a" expanded and new offer "a" gives true;
        // new offer "b", or no previous guarantee, gives false.
        val isGuaranteeExpanded = state.internalState.guarantee
            ?.let { it.id == recommendations.guaranteeOffer?.id && it.isExpanded }
            ?: false

        // Every new offer starts with loading NONE, so a pending accept or decline spinner is
        // reset on reload. No offer sets guarantee to null.
        val guaranteeState: InternalState.GuaranteeInternalState? = recommendations.guaranteeOffer?.let {
            InternalState.GuaranteeInternalState(
                id = it.id,
                isExpanded = isGuaranteeExpanded,
                loading = InternalState.Loading.NONE
            )
        }

        // Other internal fields, such as areLowDemandStoresHidden, are carried over unchanged.
        val nextInternalState = state.internalState.copy(
            headerTextStates = headerTextStates,
            guarantee = guaranteeState
        )

        // Picks the header from the current filter flag, so a reload keeps the header matching the
        // filter set by MapFilterStateChangeResultToState.
        val nextHeaderTextPair = if (state.internalState.areLowDemandStoresHidden) {
            headerTextPair
        } else {
            lowDemandHeaderTextPair
        }

        val newState = toState(
            recommendations = recommendations,
            headerTextPair = nextHeaderTextPair,
            isGuaranteeExpanded = isGuaranteeExpanded
        )

        // Dynamic map view
        if (recommendations.guaranteeOffer == null) {
            // The map is focused on suggested stores only when there is no guarantee offer and at
            // least one suggested location exists.
            val warehouseStoreLocations = ModelToViewStateTransformer.toSuggestedStoreWarehouseLocations(recommendations)
            if (warehouseStoreLocations.isNotEmpty()) {
                externalEvents.accept(Recommendations.Event.FocusOnStoresEvent(warehouseStoreLocations))
            }
        }

        // Sent on every load, even when the recommended location list is empty.
        externalEvents.accept(Recommendations.Event.StoresLocationsUpdatedEvent(
            warehouseLocations = ModelToViewStateTransformer.toRecommendedStoreWarehouseLocations(recommendations)
        ))

        val stores = recommendations.mapSyncData.stores
        val textContentSections = recommendations.textContentSections
        // Branch order matters: stores plus text sections give TEXT_CONTENT, not STORES. For
        // example, 3 stores and 1 section give TEXT_CONTENT, 3 stores and 0 sections give STORES,
        // and neither gives UNKNOWN.
        val displayMode = when {
            stores.isNotEmpty() && textContentSections.isNotEmpty() ->
                EmptyStateViewStoresState.EmptyStateDisplayMode.TEXT_CONTENT
            stores.isNotEmpty() -> EmptyStateViewStoresState.EmptyStateDisplayMode.STORES
            textContentSections.isNotEmpty() -> EmptyStateViewStoresState.EmptyStateDisplayMode.TEXT_CONTENT
            else -> EmptyStateViewStoresState.EmptyStateDisplayMode.UNKNOWN
        }

        // The flag counts StoreRecommendation entries across all sections combined. One store in
        // each of two sections counts as 2, which gives true.
        val storesState = if (displayMode != EmptyStateViewStoresState.EmptyStateDisplayMode.UNKNOWN) {
            EmptyStateViewStoresState(
                stores,
                displayMode,
                // More than one store recommendation across all sections
                recommendations.recommendationSections
                    .flatMap { it.recommendations.filterIsInstance<Recommendation.StoreRecommendation>() }
                    .size > 1
            )
        } else {
            // UNKNOWN produces no stores state, so no RefreshStoresEvent is sent below.
            null
        }

        if (storesState != null) {
            externalEvents.accept(Recommendations.Event.RefreshStoresEvent(emptyStateViewStoresState = storesState))
        }

        // The tracking lambda is only built here; the cast to AnalyticsApi and the track call
        // happen when the toast UI invokes it.
        recommendations.toast?.let { toast ->
            val trackToastShown: () -> Unit = {
                (analytics.analyticsApi as AnalyticsApi).track(
                    AnalyticsEvent(
                        properties = toast.analyticsData,
                        action = "toast_shown",
                        event = "positioning"
                    )
                )
            }
            // The action, when present, receives the same tracking lambda that is given to the
            // toast itself.
            val toastAction = toast.action?.let { action ->
                EmptyStateRecommendationToast.Action(action.text, trackToastShown)
            }
            externalEvents.accept(
                Recommendations.Event.ShowToast(
                    toast = EmptyStateRecommendationToast(
                        toast.icon,
                        toast.text,
                        toast.toastDurationSeconds,
                        toastAction,
                        trackToastShown
                    )
                )
            )
        }

        // The external state is always present after a load, wrapping the freshly built
        // Recommendations.
        return State(
            externalState = ISOptional(newState),
            internalState = nextInternalState
        )
    }

    /**
     * Builds the view model from the model and the header pair chosen by the caller. Section and
     * best-time rows come from the injected transformer. Guarantee callbacks capture offer.id, so
     * later taps refer to the offer that was loaded.
     */
    private fun toState(
        recommendations: EmptyStateRecommendations,
        headerTextPair: InternalState.TextPair,
        isGuaranteeExpanded: Boolean
    ): Recommendations {
        // Bottom padding is 4dp when a divider is shown, otherwise 8dp. The text-content divider
        // appears only when both section lists are non-null and non-empty. Accept and decline send
        // a loading event before the action event, so the button's loading state is set first.
        return Recommendations(
            header = EmptyStateViewHeaderState(
                topIconSpec = recommendations.headerTopIcon,
                title = headerTextPair.title,
                subtitle = headerTextPair.description,
                isDividerVisible = ModelToViewStateTransformer.hasDivider(recommendations),
                trailIconAction = recommendations.headerTrailIconAction?.let { action ->
                    TrailingIconAction(
                        action.icon,
                        when (action.navigateDestination) {
                            // This when is an expression over the navigation source, so a new
                            // source added to HeaderTrailingIconAction needs a branch here before
                            // the code compiles.
                            HeaderTrailingIconAction.NavigationSource.NONE ->
                                TrailingIconAction.NavigationSource.NONE
                            HeaderTrailingIconAction.NavigationSource.INFO_SHEET ->
                                TrailingIconAction.NavigationSource.INFO_SHEET
                        }
                    )
                }
            ),
            content = RowsContent(
                bestTimeToShopState = transformer.toBestTimeToShopState(recommendations),
                recommendationsState = transformer.toRecommendationSectionsState(recommendations),
                textContentState = EmptyStateTextContentState(recommendations.textContentSections),
                bottomPaddingState = EmptyStateBottomPaddingState(
                    bottomPadding = if (ModelToViewStateTransformer.hasDivider(recommendations)) 4.dp else 8.dp
                ),
                showTextContentDivider = CollectionExt.isNotEmptyNorNull(recommendations.recommendationSections) &&
                    CollectionExt.isNotEmptyNorNull(recommendations.textContentSections),
                guaranteeOfferState = recommendations.guaranteeOffer?.let { offer ->
                    ModelToViewStateTransformer.toGuaranteeOfferState(
                        model = offer,
                        isHintVisible = isGuaranteeExpanded,
                        onStepsClick = {
                            internalEvents.accept(InternalEvent.GuaranteeExpandEvent(id = offer.id))
                            analytics.track(
                                "expand_nearby_stores_tapped",
                                mapOf("offer_id" to offer.id)
                            )
                        },
                        onNavigateToStoreClick = { latitude, longitude ->
                            externalEvents.accept(Recommendations.Event.OpenExternalMapEvent(lat = latitude, long = longitude))
                            analytics.track(
                                "navigate_to_store_tapped",
                                mapOf("offer_id" to offer.id)
                            )
                        },
                        onAcceptClick = {
                            internalEvents.accept(
                                InternalEvent.GuaranteeLoadingEvent(
                                    id = offer.id,
                                    loadingButton = InternalState.Loading.ACCEPT
                                )
                            )
                            internalEvents.accept(InternalEvent.GuaranteeAcceptEvent(id = offer.id))
                            analytics.track(
                                "offer_accepted",
                                mapOf("offer_id" to offer.id)
                            )
                        },
                        onDeclineClick = {
                            internalEvents.accept(
                                InternalEvent.GuaranteeLoadingEvent(
                                    id = offer.id,
                                    loadingButton = InternalState.Loading.DECLINE
                                )
                            )
                            internalEvents.accept(InternalEvent.GuaranteeDeclineEvent(id = offer.id))
                            analytics.track(
                                "offer_declined",
                                mapOf("offer_id" to offer.id)
                            )
                        },
                        onClose = {
                            analytics.track(
                                "offer_appeared",
                                mapOf("offer_id" to offer.id)
                            )
                        },
                        onHintClick = {
                            analytics.track(
                                "offer_disappeared",
                                mapOf("offer_id" to offer.id)
                            )
                        }
                    )
                }
            )
        )
    }
}
