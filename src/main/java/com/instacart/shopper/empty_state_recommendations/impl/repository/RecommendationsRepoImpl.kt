/*
 * Fetches empty-state recommendations for the shopper's position from the recommendations service
 * and turns the response into one UI model for the empty screen. The service call runs as a
 * coroutine on the IO dispatcher. Its result feeds a header image load and then the map layer's
 * selection stream, so one response yields a fresh model each time the map selection changes.
 * Conversion helpers below turn proto stores, parking spots, demand data, toasts and guarantee
 * offers into view models. Entries missing required fields are dropped. Cancellations are turned
 * into an empty stream instead of an error at two points.
 */
package com.instacart.shopper.empty_state_recommendations.impl.repository

import androidx.appcompat.view.ContextThemeWrapper
import coil.request.SuccessResult
import com.google.type.LatLng
import com.instacart.design.atoms.SemanticColor
import com.instacart.design.atoms.ValueText
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.brandLoyaltyRegular
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.icon.R.drawable
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.empty_state_recommendations.impl.ImageLoader
import com.instacart.shopper.guarantee.offer.GuaranteeOfferModel
import com.instacart.shopper.guarantee.offer.GuaranteeOfferProtoModelAdapterImpl
import com.instacart.shopper.ids.compose.text.AttributedTextSpec
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.ids.proto.attributedText
import com.instacart.shopper.ids.proto.iconSlot
import com.instacart.shopper.ids.shopper.icon.customize
import com.instacart.shopper.ids.shopper.iconslot.DrawableIconSlot
import com.instacart.shopper.ids.shopper.sheet.expanding.IconAlignment
import com.instacart.shopper.ids.shopper.sheet.expanding.IconSpec
import com.instacart.shopper.lfw.map.layer.interactions.MapLayerInteractions
import com.instacart.shopper.lfw.shared.protos.converters.adapters.toParkingData
import com.instacart.shopper.lfw.shared.protos.converters.adapters.toPromoData
import com.instacart.shopper.location.Location
import com.instacart.shopper.log.Codeowner_sharedshopper_empty_state_recommendationsimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.telvaren.coreui.extensions.toIdsColor
import instacart.fulfillment.public_apis.lfw.empty_state_recommendations.v1.EmptyStateRecommendationsServiceApi
import instacart.fulfillment.public_apis.lfw.empty_state_recommendations.v1.GetEmptyStateRecommendationsRequest
import instacart.fulfillment.public_apis.lfw.empty_state_recommendations.v1.GetEmptyStateRecommendationsResponse
import instacart.fulfillment.public_apis.lfw.empty_state_recommendations.v1.GuaranteeOffer
import instacart.fulfillment.public_apis.lfw.empty_state_recommendations.v1.StoreRecommendation
import instacart.fulfillment.public_apis.lfw.shared.v1.StorePoint
import instacart.fulfillment.public_apis.shared.design.v1.IDSText
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle
import java.util.Optional
import java.util.concurrent.CancellationException

/**
 * Keeps no mutable state of its own, so each fetchRecommendations call builds an independent
 * stream from the injected collaborators.
 */
class RecommendationsRepoImpl(
    internal val appContext: ContextThemeWrapper,
    private val imageLoader: ImageLoader,
    private val emptyStateApi: EmptyStateRecommendationsServiceApi,
    private val ioCoroutineDispatcher: CoroutineDispatcher,
    private val idsTransformer: IdsTransformerImpl,
    private val guaranteeAdapter: GuaranteeOfferProtoModelAdapterImpl,
    private val mapLayerInteractions: MapLayerInteractions,
) {

    /**
     * Emits nothing and completes when the request is cancelled; otherwise it emits a model per
     * map selection once the header image has loaded. Any other failure reaches the subscriber as
     * an error.
     */
    fun fetchRecommendations(request: RecommendationRequest): Observable<EmptyStateRecommendations> {
        // The response is wrapped in Optional so that a cancelled call can complete the Single
        // with an empty value rather than null.
        return rxSingle<Optional<GetEmptyStateRecommendationsResponse>>(ioCoroutineDispatcher) {
            // Only the coordinates go into LatLng; the location accuracy is passed beside it in
            // the request.
            val location = LatLng(request.shopperLatitude, request.shopperLongitude)

            try {
                Optional.of(
                    emptyStateApi.GetEmptyStateRecommendations(
                        GetEmptyStateRecommendationsRequest(
                            location,
                            request.shopperLocationAccuracy
                        )
                    )
                )
            } catch (t: Throwable) {
                // A cancelled request yields no response instead of an error
                if (t is CancellationException || t.cause is CancellationException) {
                    // Only the throwable itself and its direct cause are checked, so a
                    // cancellation wrapped two levels deep is still rethrown as an error.
                    logDebug("Cancellation exception for GetEmptyStateRecommendations: $t")
                    Optional.empty()
                } else {
                    // Rethrowing here fails the Single, and the error reaches the
                    // onErrorResumeNext handler below.
                    throw t
                }
            }

        }.flatMapObservable { response ->
            if (!response.isPresent) {
                // An empty Optional means the call was cancelled, so the stream completes without
                // a model.
                Observable.empty()
            } else {
                // This inner stream keeps emitting for as long as the map selection stream does.
                response.get().toRecommendations()
            }
        }
            .onErrorResumeNext { t ->
                if (t is CancellationException || t.cause is CancellationException) {
                    // This second guard also catches cancellations raised after the call, while
                    // loading the image or mapping selections, so subscribers see completion
                    // instead of an error.
                    logDebug("Cancellation exception for Observable<GetEmptyStateRecommendationsResponse?>: $t")
                    Observable.empty()
                } else {
                    // Throwing inside the resume function makes RxJava signal this throwable
                    // downstream as the error.
                    throw t
                }
            }
    }

    private fun logDebug(message: String) {
        // When the codeowner constant is set, teamTimberLoggers must hold an entry for it, because
        // the !! throws if it does not; a null team uses TimberLogger.
        val team = Codeowner_sharedshopper_empty_state_recommendationsimpl.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.d(message)
    }

    /**
     * Loads the header image first and only then subscribes to map selections, so no model is
     * emitted until the image load produces a result.
     */
    private fun GetEmptyStateRecommendationsResponse.toRecommendations(): Observable<EmptyStateRecommendations> {
        val response = this

        // The response is captured once and mapped again on each selection, so every emission
        // rebuilds all sections from the same data.
        fun mapToEmptyStateRecommendations(headerTopIcon: IconSpec?): Observable<EmptyStateRecommendations> =
            mapLayerInteractions.selections().map { selection ->
                val selectedId = (selection as ISOptional<*>).value as String?

                val selectedIdLong = selectedId?.toLongOrNull()

                // Collects only sections that still hold at least one recommendation after
                // conversion.
                val recommendationsSection = arrayListOf<EmptyStateRecommendationSection>()

                // The selection value is read as a String and parsed to Long; an absent or
                // non-numeric id passes null to the comparator.
                for (section in response.store_recommendation_sections) {
                    val sortedRecommendations = section.store_recommendations
                        .sortedWith(RecommendationMapLayerComparator(selectedIdLong))
                    // Responses carrying text content list parking spots instead of stores
                    val recommendations = if (response.text_content.isNotEmpty()) {
                        // mapNotNull drops parking entries that lack an address or coordinates.
                        sortedRecommendations.mapNotNull { it.toParkingRecommendation() }
                    } else {
                        // mapNotNull drops stores that fail any requirement in
                        // toStoreRecommendation, such as blank names or demand data that is
                        // filtered out.
                        sortedRecommendations.mapNotNull { it.toStoreRecommendation() }
                    }
                    // A section whose entries were all dropped is omitted; for example, a section
                    // of three stores without coordinates leaves no header behind.
                    val recommendationSection = if (recommendations.isEmpty()) {
                        null
                    } else {
                        EmptyStateRecommendationSection(
                            title = section.title,
                            recommendations = ArrayList(recommendations)
                        )
                    }

                    recommendationSection?.let {
                        recommendationsSection.add(it)
                    }
                }

                // A blank description becomes null, so a description of only spaces is treated the
                // same as none.
                val header = HeaderText(
                    response.empty_state_title,
                    description = response.empty_state_description.ifBlank { null }
                )

                // The toggle title replaces the header title, and its description is blanked to
                // null the same way; without toggle content the plain header is reused.
                val headerAfterToggle = response.toggle_turned_on_content?.let {
                    HeaderText(
                        title = it.title,
                        description = response.toggle_turned_on_content?.description?.ifBlank { null }
                    )
                } ?: header

                // A guarantee offer always shows the guarantee icon and is not navigable; only
                // without one does the help action's icon appear, opening the info sheet.
                val trailingIcon = when {
                    response.guarantee_offer != null -> {
                        HeaderTrailingIconAction(
                            icon = Icons.Guarantee.customize(
                                tint = ColorSpec.brandLoyaltyRegular
                            ),
                            navigateDestination = HeaderTrailingIconAction.NavigationSource.NONE
                        )
                    }

                    else -> {
                        response.help_action?.icon?.let {
                            // No trailing icon is shown when the transformer cannot resolve the
                            // help icon.
                            idsTransformer.iconSlot(it)?.let { icon ->
                                HeaderTrailingIconAction(
                                    icon = icon,
                                    navigateDestination = HeaderTrailingIconAction.NavigationSource.INFO_SHEET
                                )
                            }
                        }
                    }
                }

                // Text entries are kept when either field has text; those with both title and
                // description blank are skipped.
                val contents = response.text_content
                    .filter {
                        it.title.isNotBlank() || it.description.isNotBlank()
                    }
                    .map {
                        EmptyStateTextContentSection(
                            title = it.title,
                            description = it.description
                        )
                    }

                // The list holds at most one entry, and it is empty when best_times_data is
                // missing or carries neither section.
                val bestTimesToShopSection = response.best_times_data?.let { timesData ->
                    arrayListOf<EmptyStateBestTimeToShop>().apply {
                        val timesSection = timesData.times_section
                        val daysSection = timesData.days_section

                        // Times take precedence over days
                        if (timesSection != null) {
                            add(
                                EmptyStateBestTimeToShop(
                                    type = EmptyStateBestTimeToShop.Type.BEST_TIME_TO_SHOP,
                                    values = timesSection.chart.toListOfEmptyStateBestTimeToShopValue()
                                )
                            )
                        } else if (daysSection != null) {
                            add(
                                EmptyStateBestTimeToShop(
                                    type = EmptyStateBestTimeToShop.Type.BEST_DAY_TO_SHOP,
                                    values = daysSection.chart.toListOfEmptyStateBestTimeToShopValue()
                                )
                            )
                        }
                    }
                } ?: emptyList()

                // Missing data_sync gives the map an empty store list rather than null.
                val mapData = EmptyStateMapData(
                    stores = response.data_sync?.stores ?: emptyList()
                )

                val guarantee = response.guarantee_offer?.toGuaranteeOfferModel()

                // The icon is shown only when its resource resolves; an unresolved tint falls back
                // to SYSTEM_GRAYSCALE_80.
                val toast = response.toast?.let {
                    RecommendationToast(
                        icon = it.icon?.let { icon ->
                            val defaultTint = SemanticColor.SYSTEM_GRAYSCALE_80
                            idsTransformer.iconResource(icon.icon)?.let { resource ->
                                resource.customize(idsTransformer.color(icon.tint) ?: defaultTint)
                            }
                        },
                        text = it.message,
                        toastDurationSeconds = it.duration?.toSeconds()?.toInt() ?: 3,
                        action = it.toast_action?.let {
                            // The action carries only the button title; nothing else from
                            // toast_action is mapped.
                            RecommendationToast.Action(
                                text = it.title
                            )
                        },
                        analyticsData = it.meta?.analytics_data ?: emptyMap()
                    )
                }

                // headerLowDemandVisibleText receives the toggle header, which equals headerText
                // when no toggle content exists.
                EmptyStateRecommendations(
                    headerTopIcon = headerTopIcon,
                    headerText = header,
                    headerLowDemandVisibleText = headerAfterToggle,
                    headerTrailIconAction = trailingIcon,
                    bestTimesToShop = bestTimesToShopSection,
                    recommendationSections = recommendationsSection,
                    textContentSections = contents,
                    mapSyncData = mapData,
                    guaranteeOffer = guarantee,
                    toast = toast
                )
            }

        // flatMap delays the selection stream until the loader delivers its result.
        return imageLoader.load(header_image_url)
            .flatMap { result ->
                // Only a successfully loaded image becomes the header icon
                val headerTopIcon = (result as? SuccessResult)?.let {
                    // A failed or non-success load gives a null icon instead of an error, so the
                    // screen still renders without an image.
                    IconSpec(DrawableIconSlot(it.drawable), IconAlignment.TOP_CENTER, null)
                }
                mapToEmptyStateRecommendations(headerTopIcon)
            }
    }

    /**
     * A navigate action exists only when the proto action has an icon; if the transformer cannot
     * map that icon, the directions icon is used.
     */
    private fun StoreRecommendation.toNavigateAction(): NavigateAction? =
        navigate_action?.icon?.let { icon ->
            NavigateAction(idsTransformer.iconSlot(icon) ?: Icons.Directions)
        }

    /**
     * Parking needs a convertible address and both coordinates, while name and logo are optional
     * and blank values become null.
     */
    private fun StoreRecommendation.toParkingRecommendation(): Recommendation.ParkingRecommendation? {
        val storePoint = store
        val latitude = storePoint?.location?.latitude
        val longitude = storePoint?.location?.longitude
        val name = storePoint?.name?.takeIf { it.isNotBlank() }
        val storeAddress = address.toEmptyStateStoreAddress()
        val navigateAction = toNavigateAction()
        return if (storeAddress != null && latitude != null && longitude != null) {
            val logoUrl = storePoint?.logo_url?.takeIf { it.isNotBlank() }
            Recommendation.ParkingRecommendation(
                name,
                Location(latitude, longitude),
                logoUrl,
                storeAddress,
                route.toEmptyStateStoreRoute(),
                navigateAction
            )
        } else {
            null
        }
    }

    /**
     * A store is kept only with a point, both coordinates, a non-blank name, demand data that
     * passes toDemandData, and a convertible address.
     */
    private fun StoreRecommendation.toStoreRecommendation(): Recommendation.StoreRecommendation? {
        val storePoint = store
        val latitude = storePoint?.location?.latitude
        val longitude = storePoint?.location?.longitude
        val name = storePoint?.name?.takeIf { it.isNotBlank() }
        val demandData = storePoint?.demand_data?.let {
            // Whether a promotion exists affects demand filtering, so a promoted store can keep
            // demand data that would otherwise be dropped.
            toDemandData(it, hasPromotion = storePoint.promotion_data != null)
        }
        val info = if (storePoint != null && latitude != null && longitude != null && name != null && demandData != null) {
            EmptyStateStoreRecommendationInfo(
                storePoint.warehouse_location_id,
                storePoint.warehouse_id,
                name,
                storePoint.priority,
                storePoint.logo_url?.takeIf { it.isNotBlank() },
                Location(latitude, longitude),
                demandData,
                storePoint.promotion_data?.let { toPromoData(it, idsTransformer) },
                storePoint.parking_data?.let { toParkingData(it, idsTransformer) }
            )
        } else {
            null
        }
        val storeAddress = address.toEmptyStateStoreAddress()
        val navigateAction = toNavigateAction()
        // The navigate action may still be null; it is not needed for the store to be kept.
        return if (info != null && storeAddress != null) {
            Recommendation.StoreRecommendation(info, navigateAction, route.toEmptyStateStoreRoute(), storeAddress)
        } else {
            null
        }
    }

    // Demand data is kept only when it is highlighted with a color or the store has a promotion
    private fun toDemandData(demandData: StorePoint.DemandData, hasPromotion: Boolean): DemandData? {
        // An unknown semantic color gives null here, which counts as not highlighted below.
        val color = demandData.ids_semantic_color?.toIdsColor()
        // Low and unknown demand types are never highlighted.
        val isHighlighted = when (demandData.type) {
            StorePoint.Demand.DEMAND_MODERATE,
            StorePoint.Demand.DEMAND_HIGH,
            StorePoint.Demand.DEMAND_SUGGESTED,
            StorePoint.Demand.DEMAND_BALANCED -> true
            else -> false
        }
        val demandText = demandData.text?.let { ValueText(it) }
        // High and suggested demand share the full graph icon; low demand has none.
        val graphIcon = when (demandData.type) {
            StorePoint.Demand.DEMAND_MODERATE -> drawable.ds_graph_medium
            StorePoint.Demand.DEMAND_HIGH,
            StorePoint.Demand.DEMAND_SUGGESTED -> drawable.ds_graph
            StorePoint.Demand.DEMAND_BALANCED -> drawable.ds_graph_partial
            else -> null
        }
        // Any type not listed, including unrecognised proto values, maps to UNKNOWN.
        val demand = when (demandData.type) {
            StorePoint.Demand.DEMAND_LOW -> EmptyStateStoreRecommendationInfo.Demand.LOW
            StorePoint.Demand.DEMAND_MODERATE -> EmptyStateStoreRecommendationInfo.Demand.MODERATE
            StorePoint.Demand.DEMAND_HIGH -> EmptyStateStoreRecommendationInfo.Demand.HIGH
            StorePoint.Demand.DEMAND_SUGGESTED -> EmptyStateStoreRecommendationInfo.Demand.SUGGESTED
            StorePoint.Demand.DEMAND_BALANCED -> EmptyStateStoreRecommendationInfo.Demand.BALANCED
            else -> EmptyStateStoreRecommendationInfo.Demand.UNKNOWN
        }
        val waitTime = demandData.wait_time?.let { DemandData.WaitTime(it.title) }
        // Example: DEMAND_HIGH with a color passes; DEMAND_HIGH without a color and without a
        // promotion yields null, which drops the store; DEMAND_LOW with a promotion passes with a
        // null graph icon.
        return DemandData(color, graphIcon, demandText, demandData.rank, demand, waitTime)
            .takeIf { (isHighlighted && color != null) || hasPromotion }
    }

    /**
     * Passes null as the second argument to attributedText and wraps the result for compose text.
     */
    private fun IdsTransformerImpl.attributedTextSpec(text: IDSText): AttributedTextSpec =
        AttributedTextSpec(attributedText(text, null))

    /**
     * Uses the adapter's transformer rather than this class's idsTransformer. Each step is tried
     * as an arrive-to-store step first, then as wait-nearby, and steps matching neither are
     * dropped.
     */
    private fun GuaranteeOffer.toGuaranteeOfferModel(): GuaranteeOfferModel {
        val transformer = guaranteeAdapter.idsTransformer
        val steps = (step_list?.values ?: emptyList()).mapNotNull { step ->
            step.toArriveToStoreStep(transformer) ?: step.toWaitNearbyStep(transformer)
        }
        val acceptButton = accept_button?.text?.let {
            GuaranteeOfferModel.Button(transformer.attributedTextSpec(it))
        }
        val cancelButton = cancel_button?.text?.let {
            GuaranteeOfferModel.Button(transformer.attributedTextSpec(it))
        }
        val hint = bottom_hint?.let {
            GuaranteeOfferModel.Hint(transformer.attributedTextSpec(it))
        }
        // The step list is copied into a new ArrayList, so the model does not share the mapped
        // list.
        return GuaranteeOfferModel(id, ArrayList(steps), acceptButton, cancelButton, hint)
    }

    private fun GuaranteeOffer.Step.toArriveToStoreStep(transformer: IdsTransformerImpl): GuaranteeOfferModel.Step? {
        val state = component?.arrival_by?.state ?: return null
        val todo = state.arrival_by_todo
        if (todo != null) {
            val title = todo.title ?: return null
            return GuaranteeOfferModel.Step.StepArriveToStore(
                GuaranteeOfferModel.TextState(
                    transformer.attributedTextSpec(title),
                    todo.description?.let { transformer.attributedTextSpec(it) }
                ),
                GuaranteeOfferModel.StepState.TODO,
                null
            )
        }
        val active = state.arrival_by_active
        if (active == null) {
            // Completed steps show just a title and never carry a navigate action.
            val completedTitle = state.arrival_by_completed?.title ?: return null
            return GuaranteeOfferModel.Step.StepArriveToStore(
                GuaranteeOfferModel.TextState(transformer.attributedTextSpec(completedTitle), null),
                GuaranteeOfferModel.StepState.COMPLETED,
                null
            )
        }
        val title = active.title ?: return null
        val textState = GuaranteeOfferModel.TextState(
            transformer.attributedTextSpec(title),
            active.description?.let { transformer.attributedTextSpec(it) }
        )
        // Navigation needs both the proto navigate action and a store address, whose latitude and
        // longitude become the target.
        val navigateAction = if (active.navigate_action != null) {
            active.guarantee_store_address?.let {
                GuaranteeOfferModel.NavigateAction(it.latitude, it.longitude)
            }
        } else {
            null
        }
        return GuaranteeOfferModel.Step.StepArriveToStore(
            textState,
            GuaranteeOfferModel.StepState.ACTIVE,
            navigateAction
        )
    }

    private fun GuaranteeOffer.Step.toWaitNearbyStep(transformer: IdsTransformerImpl): GuaranteeOfferModel.Step? {
        val state = component?.wait_for_batch?.state ?: return null
        val todo = state.wait_for_batch_todo
        if (todo != null) {
            val title = todo.title ?: return null
            return GuaranteeOfferModel.Step.StepWaitNearby(
                GuaranteeOfferModel.TextState(
                    transformer.attributedTextSpec(title),
                    todo.description?.let { transformer.attributedTextSpec(it) }
                ),
                GuaranteeOfferModel.StepState.TODO,
                GuaranteeOfferProtoModelAdapterImpl.toNearbyStores(todo.stores)
            )
        }
        val active = state.wait_for_batch_active ?: return null
        val title = active.title ?: return null
        return GuaranteeOfferModel.Step.StepWaitNearby(
            GuaranteeOfferModel.TextState(
                transformer.attributedTextSpec(title),
                active.description?.let { transformer.attributedTextSpec(it) }
            ),
            GuaranteeOfferModel.StepState.ACTIVE,
            GuaranteeOfferProtoModelAdapterImpl.toNearbyStores(active.stores)
        )
    }
}
