/*
 * Drives the bag-preparation overview screen as an MVI loop: user events become results, results
 * are folded into a state, and only Effect results reach the effect stream as navigation. Loading
 * reads the prepare-bags meta once and branches on its phase-B flag. The phase-B branch builds
 * card, row and button specs from proto screen details, while the legacy branch combines a batch
 * and a driver into plain state fields. Card taps emit Navigate effects, and finishing a delivery
 * saves a batch setting before the completed set grows. Next hands control to the omega
 * transitioner without changing state.
 */
package com.instacart.shopper.picking.bag.preparation.intro

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.internal.DesignColor
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.DesignTextStyle
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.structured.StructuredEventBagStagingFlowPrepareBagsOverviewViewAppear
import com.instacart.shopper.analytics.structured.StructuredEventBagStagingPrepareBagsOverviewDeliveryCardTapped
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.bag.staging.core.toBagStagingOrderItemSpecs
import com.instacart.shopper.bag.staging.navigation.BagStagingSingleOrderParams
import com.instacart.shopper.bag.staging.navigation.StagingOrganizeItemsRoute
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.ids.proto.iconSlot
import com.instacart.shopper.ids.shopper.order.CurrentOrderCardSpec
import com.instacart.shopper.ids.shopper.order.ImageBadgeSpec
import com.instacart.shopper.ids.shopper.order.ToteBadgeSpec
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.state.OmegaStatePrepareBags
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.picking.bag.preparation.BagPreparationNavigationData
import com.instacart.shopper.picking.bag.preparation.BagPreparationRoute
import com.instacart.shopper.picking.utils.orderDeliveries

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction

/**
 * Starts from an empty BagPreparationIntroState, and the constructor arguments are kept as public
 * vals that the event branches and the reducer read.
 */
class BagPreparationIntroVM(
        val batchId: BatchId,
        val batchRepo: ISBatchRepoApi,
        val driverRepoApi: ISDriverRepoApi,
        val omega: OmegaStateTransitioner,
        val analyticsApi: AnalyticsApi,
        val bagPreparationIntroTransformer: BagPreparationIntroTransformer,
        val bagPreparationIntroProto: BagPreparationIntroProtoImpl
) : MviVM<BagPreparationIntroEvent, BagPreparationIntroResult, BagPreparationIntroState, BagPreparationIntroEffect>(
        BagPreparationIntroState()
) {
    /**
     * An error raised in the event pipeline becomes an Error result, and the reducer stores it in
     * the state's throwable field.
     */
    override fun errorResult(throwable: Throwable): BagPreparationIntroResult = BagPreparationIntroResult.Error(throwable)

    /**
     * Each event type has its own branch, and all branches are merged, so results from different
     * event types can interleave. In a switchMap branch, a newer event of the same type drops the
     * result still pending from the earlier one, while the map branches produce their result at
     * once for each event.
     */
    override fun eventToResults(shared: Observable<BagPreparationIntroEvent>): Observable<out BagPreparationIntroResult> {
        return Observable.mergeArray<BagPreparationIntroResult>(
        shared.ofType(BagPreparationIntroEvent.ScreenLoad::class.java).switchMap {
            // take(1) reads the current meta once, so later meta changes do not reload the screen.
            // The flag is compared with true, so a null flag takes the legacy path.
            omega.meta(OmegaStatePrepareBags.MetaPrepareBags::class)
                    .take(1)
                    .flatMap { bags ->
                        if (bags.stagingImprovementsPhaseBEnabled == true) {
                            // Phase B screens are built from the proto screen details
                            bagPreparationIntroProto.invoke()
                                    .toObservable()
                                    .map { BagPreparationIntroResult.ScreenLoad(it) }
                        } else {
                            // The driver stream is capped at one value, so zip pairs it with the
                            // first batch emission and emits at most one LegacyScreenLoad. The
                            // overview analytics event therefore fires once for each such pair,
                            // and a missing list of delivery ids is sent as an empty list.
                            Observable.zip(
                                    batchRepo.batchStream(batchId.value, true).map { it.value() },
                                    driverRepoApi.observeDriver().take(1).map { it.value() },
                                    BiFunction<ISBatch, ISDriver, BagPreparationIntroResult> { batch, driver ->
                                        analyticsApi.trackEvent(
                                                StructuredEventBagStagingFlowPrepareBagsOverviewViewAppear(
                                                        orderDeliveryIds = bags.orderDeliveryIds.orEmpty(),
                                                        batchId = batchId.value
                                                )
                                        )

                                        // The meta is carried along so the reducer can read the
                                        // order ids and flags without a second omega lookup.
                                        BagPreparationIntroResult.LegacyScreenLoad(
                                                batch = batch,
                                                driver = driver,
                                                meta = bags
                                        )
                                    }
                            )
                        }
                    }
        },

        shared.ofType(BagPreparationIntroEvent.LegacyDeliverySelected::class.java).switchMap { event ->
            analyticsApi.trackEvent(
                    StructuredEventBagStagingPrepareBagsOverviewDeliveryCardTapped(
                            batchId = batchId.value,
                            orderDeliveryId = event.order.deliveryId,
                            bagPreparationCompleted = event.order.bagPreparationCompleted
                    )
            )

            // The order's own phase-B flag chooses the destination, and the same flag decides
            // whether the new navigation path handles it.
            val route: Route = if (event.order.stagingImprovementsPhaseBEnabled) {
                // The phase-B destination needs only the batch and delivery ids, while the legacy
                // route below copies every per-order flag from the tapped order.
                StagingOrganizeItemsRoute(
                        BagStagingSingleOrderParams(
                                batchId = batchId.value,
                                deliveryId = event.order.deliveryId,
                        )
                )
            } else BagPreparationRoute(
                    BagPreparationNavigationData(
                            batchId = batchId.value,
                            deliveryId = event.order.deliveryId,
                            hideReportPrinterIssue = event.order.hideReportPrinterIssue,
                            shouldSeparateHotItems = event.order.shouldSeparateHotItems,
                            isLeaveBagsDropZone = event.order.isLeaveBagsDropZone,
                            warehouseId = event.order.warehouseId,
                            warehouseLocationId = event.order.warehouseLocationId,
                            batchRank = event.order.batchRank,
                            showPhaseBUi = event.order.stagingImprovementsPhaseBEnabled,
                    )
            )

            // Nothing in the state changes for this result: the reducer returns the state as it is
            // for Effect, and resultsToEffects forwards the Navigate.
            Observable.just<BagPreparationIntroResult>(
                    BagPreparationIntroResult.Effect(
                            BagPreparationIntroEffect.Navigate(
                                    route = route,
                                    useNewNavigation = event.order.stagingImprovementsPhaseBEnabled
                            )
                    )
            )
        },
        shared.ofType(BagPreparationIntroEvent.DeliveryFinished::class.java).switchMap {
            // The DeliveryFinished result is emitted only after the settings update completes, so
            // a failed update emits no DeliveryFinished and the local completed set stays
            // unchanged. A second finish event that arrives before completion disposes the earlier
            // request.
            batchRepo.updateBatchSetting(
                    batchId = batchId.value,
                    body = BatchSettingsUpdateBagsPrepared(deliveryId = it.deliveryId)
            ).andThen(Observable.just<BagPreparationIntroResult>(BagPreparationIntroResult.DeliveryFinished(deliveryId = it.deliveryId)))
        },
        shared.ofType(BagPreparationIntroEvent.NextClicked::class.java).switchMap {
            // The move emits no result, so the state stays as it is, and the next screen depends
            // on the transitioner.
            omega.move(OmegaState.MoveType.NEXT)
                    .andThen(Observable.empty<BagPreparationIntroResult>())
        },
        shared.ofType(BagPreparationIntroEvent.DismissError::class.java).map {
            // A null throwable clears the error stored in the state.
            BagPreparationIntroResult.Error(throwable = null)
        },
        shared.ofType(BagPreparationIntroEvent.ToggleInstructions::class.java).switchMap {
            // The flip itself happens in the reducer, which inverts the current
            // instructionsExpanded value.
            Observable.just<BagPreparationIntroResult>(BagPreparationIntroResult.ToggleInstructions)
        },
        shared.ofType(BagPreparationIntroEvent.OrderCardClicked::class.java).map {
            // Tracking runs as a side effect inside map, once per click, before the Navigate
            // effect is built from the route carried by the event.
            analyticsApi.trackEvent(
                    StructuredEventBagStagingPrepareBagsOverviewDeliveryCardTapped(
                            batchId = batchId.value,
                            orderDeliveryId = it.orderDeliveryId,
                            bagPreparationCompleted = it.bagPreparationCompleted
                    )
            )
            // Cards from the proto screen always use the new navigation path, unlike the
            // legacy path, which follows each order's flag.
            BagPreparationIntroResult.Effect(
                    BagPreparationIntroEffect.Navigate(
                            route = it.route,
                            useNewNavigation = true
                    )
            )
        }
        )
    }

    /**
     * Only Effect results yield effects, and every other result changes state only. The when has
     * no else branch, so a new result type must be listed here before the code compiles.
     */
    override fun resultsToEffects(results: Observable<BagPreparationIntroResult>): Observable<out BagPreparationIntroEffect> {
        // concatMap keeps the effects in the order their results arrived.
        return results.concatMap { result ->
            when (result) {
                is BagPreparationIntroResult.Effect -> Observable.just<BagPreparationIntroEffect>(result.effect)
                is BagPreparationIntroResult.Error,
                is BagPreparationIntroResult.ScreenLoad,
                is BagPreparationIntroResult.LegacyScreenLoad,
                is BagPreparationIntroResult.DeliveryFinished,
                is BagPreparationIntroResult.ToggleInstructions -> Observable.empty<BagPreparationIntroEffect>()
            }
        }
    }

    /**
     * Folds one result into a new state through copy, and nothing is mutated in place.
     */
    override fun updateStateWithResult(
            state: BagPreparationIntroState,
            result: BagPreparationIntroResult
    ): BagPreparationIntroState {
        return when (result) {
            is BagPreparationIntroResult.ScreenLoad -> {
                // Proto path: builds display specs for the title, an optional subtitle row, one
                // card per order and an optional Next button.
                val details = result.bagPreparationIntroScreenDetails

                // A bound reference to processInput lets the card and button click handlers feed
                // new events back into this VM.
                val processInput = this::processInput
                val transformer = bagPreparationIntroTransformer

                val title = details.title.toTextSpec()
                val subtitle: DsRowSpec? = details.subtitle?.let {
                    val style: DesignTextStyle = TextStyleSpec.BodyRegular
                    // The same body style is used for all three text slots of the row.
                    val builder = RowBuilder(style, style, style)
                    builder.leading(builder.label(it))
                    builder.build("")
                }
                // The card type follows each order's state. Pending orders get a full card with
                // items and an action row, and Completion orders get a flat card with only a name
                // and an icon. The output keeps the order of details.orders.
                val orders = details.orders.map { order ->
                    val idsTransformer = transformer.idsTransformer
                    when (val orderState = order.orderState) {
                        is OrderState.Pending -> {
                            val cardTitle = order.customerName.toTextSpec()
                            // A blank item count becomes null, so the card shows no subtitle
                            // rather than an empty one; for example, "  " gives null.
                            val itemCount: ValueText? = orderState.itemCount
                                    ?.takeUnless { it.isBlank() }
                                    ?.toTextSpec()
                            // Without a batch rank, the card has no trailing icon.
                            val batchRankIcon = orderState.batchRank
                                    ?.let { idsTransformer.identifier(it) }
                                    ?.let { CurrentOrderCardSpec.TrailingOptions.Icon(it) }
                            // Items whose spec has no image are dropped, so the badge list can be
                            // shorter than the item list.
                            val images: List<ImageBadgeSpec> = orderState.items
                                    .toBagStagingOrderItemSpecs()
                                    .mapNotNull { it.image }
                            val emphasizedStyle: DesignTextStyle = TextStyleSpec.BodyEmphasized
                            val regularStyle: DesignTextStyle = TextStyleSpec.BodyRegular
                            // The emphasized style goes to the first slot and the regular style to
                            // the other two.
                            val builder = RowBuilder(emphasizedStyle, regularStyle, regularStyle)
                            // The action row shows the button text with a trailing chevron, and
                            // the row itself gets no click handler here; the card's onClick
                            // handles taps.
                            builder.leading(builder.label(orderState.actionButton.text))
                            builder.trailing(option = DsRowSpec.TrailingOption.Icon(Icons.ChevronRight, null))
                            val actionRow = builder.build("")
                            // Each tote badge pairs an icon slot from the ids transformer with its
                            // text, in source order.
                            val toteBadges = orderState.toteBadges.map { badge ->
                                val text = badge.text.toTextSpec()
                                ToteBadgeSpec(idsTransformer.iconSlot(badge.icon), text)
                            }
                            // The click handler is given the order state, processInput and the
                            // transformer, and the event it sends is decided there.
                            CurrentOrderCardSpec(
                                    topText = cardTitle,
                                    bottomSpec = actionRow,
                                    subTitleText = itemCount,
                                    trailingOptions = batchRankIcon,
                                    imageBadges = images,
                                    onClick = PendingCardClick(orderState, processInput, transformer),
                                    toteBadges = toteBadges
                            )
                        }
                        is OrderState.Completion -> {
                            val cardTitle = order.customerName.toTextSpec()
                            // A null completion icon leaves the card without a trailing icon.
                            val completionIcon = orderState.completionIcon
                                    ?.let { idsTransformer.iconSlot(it) }
                                    ?.let { CurrentOrderCardSpec.TrailingOptions.Icon(it) }
                            // Completed deliveries are shown on a flat gray card
                            val color: DesignColor = ColorSpec.SystemGrayscale10
                            val shape: RoundedCornerShape = RoundedCornerShape(12.dp)
                            val cardSpec = CurrentOrderCardSpec.CardSpec(color, shape)
                            // Zero elevation and the gray card spec set completed cards apart from
                            // pending ones, which keep the default elevation and pass no card
                            // spec.
                            CurrentOrderCardSpec(
                                    topText = cardTitle,
                                    trailingOptions = completionIcon,
                                    elevation = 0.dp,
                                    onClick = CompletionCardClick(processInput, orderState, transformer),
                                    cardSpec = cardSpec
                            )
                        }
                    }
                }
                // Without a nextButton in the details, the state gets no button spec. A click
                // sends NextClicked through processInput, which ends in the omega move.
                val nextButton: ButtonSpec? = details.nextButton?.let { button ->
                    ButtonSpec(
                            text = button.text.toTextSpec(),
                            onClick = { processInput(BagPreparationIntroEvent.NextClicked) },
                            type = ButtonType.Primary
                    )
                }
                // The phase-B flag is set to true here, because only the phase-B branch produces a
                // ScreenLoad result.
                state.copy(
                        stagingImprovementsPhaseBEnabled = true,
                        uiState = BagPreparationIntroState.UiState(
                                title = title,
                                subtitleRowSpec = subtitle,
                                cardSpecs = orders,
                                buttonSpec = nextButton
                        )
                )
            }
            is BagPreparationIntroResult.LegacyScreenLoad -> {
                // The deliveries are the batch's orders selected by the meta's delivery ids.
                val orders = result.batch.orderDeliveries(result.meta.orderDeliveryIds)
                val preparedBags = result.batch.clientSettings.deliveriesWithPreparedBags
                // Each nullable meta flag is compared with true, so null counts as false.
                val hideReportPrinterIssue = result.meta.hideReportPrinterIssue == true
                val isSeparateHotItems = result.meta.shouldSeparateHeatedItems == true
                val isLeaveBagsDropZone = result.meta.isLeaveBagsDropZone == true
                val isStagingPhaseB = result.meta.stagingImprovementsPhaseBEnabled == true
                // Next becomes visible once the prepared count equals the delivery count; for
                // example, 3 deliveries with 2 prepared gives false. Only the sizes are compared,
                // not which ids match.
                state.copy(
                        batch = result.batch,
                        driver = result.driver,
                        deliveriesForPreparation = orders,
                        deliveriesCompleted = preparedBags,
                        hideReportPrinterIssue = hideReportPrinterIssue,
                        shouldSeparateHotItems = isSeparateHotItems,
                        isLeaveBagsDropZone = isLeaveBagsDropZone,
                        warehouseId = result.meta.warehouseId,
                        warehouseLocationId = result.meta.warehouseLocationId,
                        stagingImprovementsPhaseBEnabled = isStagingPhaseB,
                        nextButtonVisible = orders.size == preparedBags.size
                )
            }
            is BagPreparationIntroResult.ToggleInstructions -> state.copy(
                    instructionsExpanded = !state.instructionsExpanded
            )
            is BagPreparationIntroResult.DeliveryFinished -> {
                // Adds the finished id to the completed collection held in the state.
                val updatedDeliveries = state.deliveriesCompleted + result.deliveryId
                // Visibility is recomputed against the deliveries loaded earlier. With 3
                // deliveries and 2 completed, finishing the third makes both sizes 3 and shows
                // Next.
                state.copy(
                        deliveriesCompleted = updatedDeliveries,
                        nextButtonVisible = state.deliveriesForPreparation.size == updatedDeliveries.size
                )
            }
            is BagPreparationIntroResult.Error -> state.copy(
                    throwable = result.throwable
            )
            is BagPreparationIntroResult.Effect -> state
        }
    }
}
