/*
 * Converts recommendation repository models into the Compose view states of the empty-state screen
 * and wires up their click handlers. The companion holds pure mapping helpers: the guarantee offer
 * spec, step state mapping, the distance-and-address subtitle and extraction of store locations.
 * The instance methods build the best-time chart and the recommendation sections. Their click
 * lambdas first record an analytics event and then push a route, map or selection event onto the
 * shared externalEvents relay. The lambdas run only on taps, so nothing is tracked or emitted
 * while states are being built.
 */
package com.instacart.shopper.empty_state_recommendations.impl

import androidx.annotation.StringRes
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.shopper.ids.shopper.circleicons.CircleIconSpec
import com.instacart.design.atoms.Color
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.molecules.specs.buttons.SmallButtonSpec
import com.instacart.design.R as DesignR
import com.instacart.shopper.best.times.BestTimesToShopRoute
import com.instacart.shopper.data.R as DataR
import com.instacart.shopper.empty.state.recommendations.impl.R
import com.instacart.shopper.empty_state_recommendations.impl.analytics.EmptyStateRecommendationsAnalytics
import com.instacart.shopper.empty_state_recommendations.impl.analytics.EmptyStateRecommendationsAnalytics.Companion.toPropertyValue
import com.instacart.shopper.empty_state_recommendations.impl.analytics.Property
import com.instacart.shopper.empty_state_recommendations.impl.compose.BulletSeparatedTextSpec
import com.instacart.shopper.empty_state_recommendations.impl.repository.EmptyStateBestTimeToShop
import com.instacart.shopper.empty_state_recommendations.impl.repository.EmptyStateRecommendations
import com.instacart.shopper.empty_state_recommendations.impl.repository.EmptyStateStoreAddress
import com.instacart.shopper.empty_state_recommendations.impl.repository.EmptyStateStoreRecommendationInfo
import com.instacart.shopper.empty_state_recommendations.impl.repository.EmptyStateStoreRoute
import com.instacart.shopper.empty_state_recommendations.impl.repository.Recommendation
import com.instacart.shopper.empty_state_recommendations.usecase.Recommendations
import com.instacart.shopper.ext.NumberExt
import com.instacart.shopper.guarantee.offer.GuaranteeOfferModel
import com.instacart.shopper.guarantee.offer.GuaranteeOfferSpec
import com.instacart.shopper.guarantee.offer.StepSpec
import com.instacart.shopper.guarantee.offer.StepState
import com.instacart.shopper.guarantee.offer.TextState
import com.instacart.shopper.ids.shopper.icon.IconResourceToIconSlot
import com.instacart.shopper.location.Location
import com.jakewharton.rxrelay3.PublishRelay
import java.text.NumberFormat

/**
 * Wraps an icon, a content-description string resource and a click handler into a CircleIconSpec.
 * It is used for the arrive-to-store step of a guarantee offer and for the navigate button of
 * store and parking rows.
 */
fun navigateSpec(
  iconSlot: IconSlot,
  @StringRes resId: Int,
  onClick: () -> Unit,
): CircleIconSpec {
  return CircleIconSpec(icon = iconSlot, contentDescription = ResourceText(resId), onClick = onClick)
}

/**
 * externalEvents is the outbound channel for the route, external map and store selection events
 * emitted here. Because it is typed Any, receivers must match on the event class.
 */
class ModelToViewStateTransformer(
    val externalEvents: PublishRelay<Any>,
    val analytics: EmptyStateRecommendationsAnalytics
) {

    companion object {

        /**
         * Maps the model step state to the UI enum one to one. The when has no else branch, so a
         * new model state will not compile until it is mapped here.
         */
        fun toUiStepState(state: GuaranteeOfferModel.StepState) = when (state) {
            GuaranteeOfferModel.StepState.TODO -> StepState.TODO
            GuaranteeOfferModel.StepState.ACTIVE -> StepState.ACTIVE
            GuaranteeOfferModel.StepState.COMPLETED -> StepState.COMPLETED
        }

        /**
         * Builds the offer card spec from the model. Every callback is passed in, so this method
         * needs no relay or analytics. Arrive steps get a navigate button only when the model has
         * a navigate action, and the click captures that action's latitude and longitude.
         * Wait-nearby steps fix minVisible at 2, are expanded exactly when isHintVisible is true,
         * and use onStepsClick as the expand handler. Decline becomes the Secondary head button
         * and accept the Primary tail button, and each is left out when the model has none.
         */
        fun toGuaranteeOfferState(
            model: GuaranteeOfferModel,
            isHintVisible: Boolean,
            onStepsClick: () -> Unit,
            onNavigateToStoreClick: (latitude: Double, longitude: Double) -> Unit,
            onAcceptClick: () -> Unit,
            onDeclineClick: () -> Unit,
            onClose: () -> Unit,
            onHintClick: () -> Unit
        ): GuaranteeOfferState {
            val spec = GuaranteeOfferSpec(
                id = model.id.toString(),
                steps = model.steps.map { step ->
                    when (step) {
                        is GuaranteeOfferModel.Step.StepArriveToStore -> StepSpec.StepArriveToSpec(
                            text = TextState(title = step.text.title, subtitle = step.text.subtitle),
                            state = toUiStepState(step.state),
                            navigateSpec = step.navigateAction?.let { navigateAction ->
                                navigateSpec(iconSlot = Icons.Directions,
                                    resId = com.instacart.shopper.core.utils.android.R.string.navigate,
                                    onClick = { onNavigateToStoreClick(navigateAction.latitude, navigateAction.longitude) })
                            }
                        )
                        is GuaranteeOfferModel.Step.StepWaitNearby -> StepSpec.StepNearbySpec(
                            text = TextState(title = step.text.title, subtitle = step.text.subtitle),
                            state = toUiStepState(step.state),
                            nearbySpec = StepSpec.StepNearbySpec.NearbyStoresSpec(
                                stores = step.nearbyStores.stores.map { group ->
                                    StepSpec.StepNearbySpec.NearbyStoresSpec.NearbyStoresGroup(
                                        logoUrl = group.logoUrl,
                                        size = group.size
                                    )
                                },
                                minVisible = 2,
                                isExpanded = isHintVisible,
                                onExpandClick = onStepsClick
                            )
                        )
                    }
                },
                headButton = model.declineButton?.let { button ->
                    SmallButtonSpec(
                        text = button.text,
                        onClick = onDeclineClick,
                        type = ButtonType.Secondary
                    )
                },
                tailButton = model.acceptButton?.let { button ->
                    SmallButtonSpec(
                        text = button.text,
                        onClick = onAcceptClick,
                        type = ButtonType.Primary
                    )
                },
                bottomHint = model.bottomHint?.let {
                    // The hint is built only when the model has a bottomHint, and only its text is
                    // carried over.
                    GuaranteeOfferSpec.Hint(text = it.text)
                },
                onStart = onClose,
                onStop = onHintClick
            )
            // The state only wraps the spec. The model id becomes the spec id, which
            // toEpoxyModelsRows later turns into the Epoxy model id.
            return GuaranteeOfferState(offerSpec = spec)
        }

        /**
         * Builds a row subtitle from an optional distance piece followed by the street-and-city
         * address, joined by BulletSeparatedTextSpec.
         */
        fun getDistanceAddress(
            storeRoute: EmptyStateStoreRoute?,
            address: EmptyStateStoreAddress
        ): BulletSeparatedTextSpec {
            // The route, its distance and its unit may each be missing. If either the distance or
            // the unit is absent, the distance piece is dropped and only the address remains.
            val distance = storeRoute?.distance
            val unit = storeRoute?.unit
            val distanceText = if (distance != null && unit != null) {
                val distanceFormat: ResourceTextWithFormatArgs = ResourceTextWithFormatArgs(
                    resource = when (unit) {
                        // The unit selects the format string. The when covers both enum cases with
                        // no else, so a new unit must be added here.
                        EmptyStateStoreRoute.Unit.KILOMETERS -> DataR.string.x_km
                        EmptyStateStoreRoute.Unit.MILES -> DataR.string.x_miles
                    },
                    formatArgs = listOf(
                        if (distance >= 1) {
                            // Distances of 1 or more are rounded by NumberExt.round to zero places
                            // and printed as an integer string. For example, 3.6 goes through
                            // round(3.6, 0) and then toInt, so no decimal separator appears.
                            NumberExt.round(distance, 0).toInt().toString()
                        } else {
                            // Distances below 1 are rounded to two places and formatted with the
                            // default-locale NumberFormat. For example, 0.456 passes through
                            // round(0.456, 2) and is shown with the device's decimal separator,
                            // which is a comma in some locales.
                            NumberFormat.getInstance().format(
                                NumberExt.round(
                                    distance,
                                    2
                                )
                            )
                        }
                    )
                )
                distanceFormat
            } else {
                // This null is removed by listOfNotNull below, leaving the address alone in the
                // subtitle.
                null
            }
            val addressText: ResourceTextWithFormatArgs = ResourceTextWithFormatArgs(
                resource = R.string.storeRecommendations_address_format,
                formatArgs = listOf(address.street, address.city)
            )
            // The order is fixed: distance first, then address.
            val compositeText = listOfNotNull(
                distanceText,
                addressText
            )
            return BulletSeparatedTextSpec(
                specs = compositeText
            )
        }

        // True only when there is no other content to show.
        fun hasDivider(recommendations: EmptyStateRecommendations): Boolean =
            recommendations.recommendationSections.all { section ->
                section.recommendations.isEmpty()
            } && recommendations.bestTimesToShop.isEmpty()
                && recommendations.textContentSections.isEmpty()
                && recommendations.guaranteeOffer == null

        /**
         * Keeps only store recommendations whose demand type is SUGGESTED and returns their
         * locations.
         */
        fun toSuggestedStoreWarehouseLocations(recommendations: EmptyStateRecommendations) =
            toRecommendedStoreWarehouseLocations(recommendations) { storeRecommendation ->
                storeRecommendation.store.demandData.type == EmptyStateStoreRecommendationInfo.Demand.SUGGESTED
            }

        /**
         * Walks every section lazily and flattens its rows in section order. It drops parking
         * rows, applies the predicate and maps each store to its location; the default predicate
         * keeps every store. Duplicates are not removed, so a store listed in two sections yields
         * its location twice.
         */
        fun toRecommendedStoreWarehouseLocations(
            recommendations: EmptyStateRecommendations,
            predicate: (Recommendation.StoreRecommendation) -> Boolean = { true }
        ): List<Location> =
            recommendations.recommendationSections.asSequence()
                .flatMap { it.recommendations.asSequence() }
                .filterIsInstance<Recommendation.StoreRecommendation>()
                .filter(predicate)
                .map { it.store.location }
                .toList()
    }


    /**
     * Produces one chart entry per bestTimesToShop item, in the same order. On tap, the chart type
     * code is tracked as chart_tapped before a BestTimesToShopRoute event is pushed onto
     * externalEvents.
     */
    fun toBestTimeToShopState(recommendations: EmptyStateRecommendations): BestTimeToShopChartState =
        BestTimeToShopChartState(
            bestTimesToShop = recommendations.bestTimesToShop.map {
                EmptyStateBestTimeToShopState(
                    btts = it,
                    onClick = {
                        val type = when (it.type) {
                            // These codes are sent as the ChartType analytics property. The when
                            // has no else, so a new type must be given a code here.
                            EmptyStateBestTimeToShop.Type.BEST_TIME_TO_SHOP -> "BTTS"
                            EmptyStateBestTimeToShop.Type.BEST_DAY_TO_SHOP -> "BDTS"
                        }
                        analytics.track(
                            action = "chart_tapped",
                            properties = mapOf(Property.ChartType to type)
                        )
                        externalEvents.accept(
                            BestTimesToShopRoute(source = "best_times")
                                .let { Recommendations.Event.RouteEvent(route = it) }
                        )
                    }
                )
            }
        )

    /**
     * Maps each section to a section state, keeping both section and row order. Rows are copied
     * into an ArrayList because RecommendationSectionState declares that type. An empty section
     * yields an empty row list.
     */
    fun toRecommendationSectionsState(recommendations: EmptyStateRecommendations): RecommendationsState =
        RecommendationsState(
            recommendationSections = recommendations.recommendationSections.map { section ->
                RecommendationSectionState(
                    title = section.title,
                    recommendations = ArrayList(section.recommendations.mapIndexed { index, recommendation ->
                        val isDividerVisible =
                            index < section.recommendations.lastIndex
                        // The isDividerVisible value above is true for every row but the last in
                        // its section. For three rows, indices 0 and 1 show a divider and index 2
                        // does not, and a one-row section shows none.
                        when (recommendation) {
                            is Recommendation.StoreRecommendation -> {
                                val store = recommendation.store
                                // The analytics data is computed once per row and captured by both
                                // the navigate lambda and the row click lambda. Both events
                                // therefore send the same warehouse, demand and promotion values.
                                val analyticsData = EmptyStateRecommendationsAnalytics.Data(
                                    warehouseId = store.warehouseId,
                                    warehouseLocationId = store.warehouseLocationId,
                                    warehouseLocation = store.location,
                                    demand = store.demandData.type,
                                    promotion = store.promoData?.promoText?.text
                                )
                                val address = getDistanceAddress(
                                    storeRoute = recommendation.route,
                                    address = recommendation.address
                                )
                                // A navigate tap tracks navigate_to_store_tapped and then emits
                                // OpenExternalMapEvent at the store location. A row tap tracks
                                // recommended_store_tapped and then emits
                                // OnRecommendationClickEvent. The key joins the warehouse id and
                                // the warehouse location id, so ids 12 and 34 give
                                // "store-recommendation-12-34".
                                StoreRecommendationState.StoreRecommendationRowState(
                                    showDivider = isDividerVisible,
                                    storeDemandTintColor = store.demandData.color as Color,
                                    distanceAddress = address,
                                    name = store.name.toTextSpec(),
                                    waitTime = store.demandData.waitTime?.let {
                                        // The wait time row exists only when the demand data has a
                                        // wait time, and only its title is kept.
                                        StoreRecommendationState.StoreRecommendationRowState.WaitTimeState(
                                            title = it.title
                                        )

                                    },
                                    storeLogoUrl = StoreRecommendationState.StoreRecommendationRowState.Logo(
                                        url = store.logo,
                                        placeHolder = DesignR.drawable.ds_placeholder_circle
                                    ),
                                    storePromo = store.promoData?.promoTextCompose?.let {
                                        // A promo row requires promoTextCompose. Its icon is
                                        // resolved separately and may be null while the text is
                                        // still shown.
                                        IconTextState(
                                            icon = store.promoData?.promoIcon?.let(::IconResourceToIconSlot),
                                            text = it
                                        )
                                    },
                                    parkingData = store.parkingData?.let {
                                        // A parking line appears whenever parkingData exists, with
                                        // an optional icon.
                                        IconTextState(
                                            icon = it.parkingIcon?.let(::IconResourceToIconSlot),
                                            text = it.parkingTextCompose
                                        )
                                    },
                                    navigateSpec = recommendation.navigateAction?.let { navigateAction ->
                                        navigateSpec(
                                            iconSlot = navigateAction.icon,
                                            resId = R.string.storeRecommendations_navigate_content_description,
                                            onClick = {
                                                analytics.track(
                                                    action = "navigate_to_store_tapped",
                                                    properties = mapOf(
                                                        Property.WarehouseId to analyticsData.warehouseId,
                                                        Property.WarehouseLocationId to analyticsData.warehouseLocationId,
                                                        Property.Demand to analyticsData.demand.toPropertyValue(),
                                                        Property.Promotion to analyticsData.promotion
                                                    )
                                                )
                                                externalEvents.accept(
                                                    Recommendations.Event.OpenExternalMapEvent(
                                                        lat = recommendation.store.location.latitude,
                                                        long = recommendation.store.location.longitude
                                                    )
                                                )
                                            }
                                        )
                                    },
                                    onClick = {
                                        analytics.track(
                                            action = "recommended_store_tapped",
                                            properties = mapOf(
                                                Property.WarehouseId to analyticsData.warehouseId,
                                                Property.WarehouseLocationId to analyticsData.warehouseLocationId,
                                                Property.Demand to analyticsData.demand.toPropertyValue(),
                                                Property.Promotion to analyticsData.promotion
                                            )
                                        )
                                        externalEvents.accept(
                                            Recommendations.Event.OnRecommendationClickEvent(
                                                warehouseLocationId = store.warehouseLocationId,
                                                warehouseLocation = store.location
                                            )
                                        )
                                    },
                                    promoLabels = ArrayList(store.promoData?.promoLabels?.map { promoLabel ->
                                        StoreRecommendationState.StoreRecommendationRowState.Label(
                                            text = promoLabel.text,
                                            background = promoLabel.background
                                        )
                                    } ?: emptyList()),
                                    key = "store-recommendation-${store.warehouseId}-${store.warehouseLocationId}"
                                )
                            }
                            is Recommendation.ParkingRecommendation -> {
                                // Parking rows have no row click and track no analytics. Their
                                // navigate button only opens the external map at the parking
                                // location. A null model name falls back to a default string
                                // resource, and the subtitle reuses getDistanceAddress.
                                StoreRecommendationState.ParkingRecommendationsRowState(
                                    showDivider = isDividerVisible,
                                    navigateSpec = recommendation.navigateAction?.let { navigateAction ->
                                        navigateSpec(
                                            iconSlot = navigateAction.icon,
                                            resId = R.string.storeRecommendations_navigate_content_description,
                                            onClick = {
                                                externalEvents.accept(
                                                    Recommendations.Event.OpenExternalMapEvent(
                                                        lat = recommendation.location.latitude,
                                                        long = recommendation.location.longitude
                                                    )
                                                )
                                            }
                                        )
                                    },
                                    name = recommendation.name?.toTextSpec() ?: ResourceText(
                                        resource = R.string.parkingRecommendations_defaultName
                                    ),
                                    address = getDistanceAddress(
                                        storeRoute = recommendation.route,
                                        address = recommendation.address
                                    ),
                                    logoUrl = recommendation.logo,
                                    location = recommendation.location
                                )
                            }
                        }
                    })
                )
            }
        )
}
