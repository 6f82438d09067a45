/*
 * Drives a screen that proposes one specific replacement for an order item, turning UI events into
 * results, state and navigation effects. `eventToResults` routes each event type to its own
 * branch: ScreenLoad combines the replacement flow data with the live selected options into body
 * content, while button taps log analytics and emit navigation effects. Every click lambda built
 * into the specs calls `processInput`, so UI interactions loop back into the same event stream.
 * `updateStateWithResult` folds results into `SpecificReplacementState`, and `resultsToEffects`
 * passes on only `Effect` results. ScreenClosed needs a prior ScreenLoad, because it reads the
 * analytics name that ScreenLoad stored in state.
 */
package com.instacart.shopper.picking.specific.replacement

import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.mvi.MviEffect
import androidx.compose.ui.layout.ContentScale
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.shopper.composite_text.StyledTextSpec
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.dao.picking.ReplacementOptionPickedVia
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.ids.compose.text.AttributedText
import com.instacart.shopper.ids.compose.text.toAttributedTextSpec
import com.instacart.shopper.ids.shopper.image.NetworkImage
import com.instacart.shopper.log.Logger
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.picking.flows.navigation.core.DeliveryContext
import com.instacart.shopper.picking.flows.navigation.core.ItemIdentifier
import com.instacart.shopper.picking.flows.navigation.core.NavigationEvent
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowErrorLoggerImpl
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowRepoImpl
import com.instacart.shopper.picking.flows.navigation.core.ReplacementOptionsUseCaseImpl
import com.instacart.shopper.picking.ui.components.ItemAlternativeSpec
import com.instacart.shopper.picking.ui.components.SubtitleSpec
import com.instacart.shopper.picking.ui.components.TitleSpec
import com.instacart.shopper.picking.ui.components.createRatingProtectionTextSpec
import com.instacart.shopper.picking.ui.components.ratingProtectionSheetDelegate
import com.instacart.shopper.picking.ui.components.toCompactItemSpec
import com.instacart.shopper.picking.ui.components.toTagSpec
import com.instacart.shopper.picking.utils.pickingOrderDelivery
import com.instacart.shopper.picking.utils.toButtonSpec
import com.instacart.shopper.unfound.flow.analytics.AnalyticsItemIdentifier
import com.instacart.shopper.unfound.flow.analytics.UnfoundFlowCoreAnalyticsImpl
import com.instacart.shopper.unfound.flow.analytics.UnfoundFlowItem
import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.GetScreenDetailsResponse
import io.reactivex.rxjava3.core.Observable
import javax.inject.Named

/**
 * The batch, delivery and original order item ids given here are reused unchanged for error logs,
 * analytics identifiers and every navigation event this view model builds.
 */
class SpecificReplacementVM(
    private val batchIdObj: BatchId,
    @Named("order_delivery_id")
    private val deliveryId: Long,
    @Named("order_item_id")
    private val originalOrderItemId: Long,
    private val flowType: FlowType,
    private val pickingFlowRepo: PickingFlowRepoImpl,
    private val replacementOptionsUseCase: ReplacementOptionsUseCaseImpl,
    private val transformerFactory: SpecificReplacementTransformer.Factory,
    private val unfoundFlowCoreAnalytics: UnfoundFlowCoreAnalyticsImpl,
    private val pickingFlowErrorLogger: PickingFlowErrorLoggerImpl,
    private val omega: OmegaStateTransitioner
) : MviVM<MviEvent, MviResult, SpecificReplacementState, MviEffect>(SpecificReplacementState()) {

    /**
     * Merges one branch per event type into a single result stream; the ScreenLoad,
     * ContinueButtonClick and ScreenClosed branches use `switchMap`, so a newer event of the same
     * type disposes the inner work started by the previous one.
     */
    @Suppress("LongMethod", "LongParameterList")
    override fun eventToResults(eventStream: Observable<MviEvent>): Observable<out MviResult> {
        return Observable.mergeArray(
            eventStream.ofType(SpecificReplacementEvent.ScreenLoad::class.java)
                .switchMap { _ ->
                    val replacementFlowData = pickingFlowRepo.specificReplacementFlow(originalOrderItemId, flowType)
                        .toObservable()

                    // Observed as a stream rather than read once, so the footer's pickedVia value
                    // is rebuilt whenever the selection for this item changes.
                    val selectedOption = replacementOptionsUseCase.observeSelectedReplacementOptions(
                        originalOrderItemId = originalOrderItemId
                    )

                    // Declared inside `switchMap`, so the flag starts false again for each
                    // ScreenLoad and is shared by every combination of that one subscription.
                    var screenAppearTracked = false
                    // `combineLatest` emits only after both sources have produced a value, then
                    // again on each new value from either, rebuilding the whole body content each
                    // time.
                    Observable.combineLatest(
                        replacementFlowData,
                        selectedOption,
                        { flow, selectedOptions ->
                            val specificReplacementItem = flow.specificReplacementItem
                            // Picks the selected option for the item being shown; it is null when
                            // no option's itemId equals that item's id, which leads to the Search
                            // fallback in the footer event.
                            val selectedOption = selectedOptions.firstOrNull { option ->
                                option.itemId == specificReplacementItem?.itemRow?.item?.id
                            }
                            // A fresh transformer is created for every combination, with
                            // `processInput` as the sink for any events it raises.
                            val transformer = transformerFactory.create(
                                events = ::processInput
                            )
                            val item = specificReplacementItem?.itemRow
                            val footerButton = flow.footer
                            val footerItem = item?.item
                            val otherOptionsButton = flow.lookForDifferentOptionsFooter
                            val content = BodyContentSpec(
                                title = flow.title?.toTextSpec(),
                                description = flow.description?.toAttributedTextSpec(
                                    style = TextStyleSpec.BodyRegular,
                                    color = ColorSpec.SystemGrayscale60
                                ),
                                itemSpec = item?.let { itemRow ->
                                    val idsTransformer = transformer.idsTransformer
                                    // The flow data decides the layout: a compact item card, or a
                                    // large alternative view with title, label, image, badges and
                                    // optional rank.
                                    if (flow.displayItemAsItemCard) {
                                        // The last three arguments of the compact spec are passed
                                        // as null.
                                        itemRow.toCompactItemSpec(idsTransformer, null, null, null)
                                    } else {
                                        val view = itemRow.view
                                        // Highlight the emphasized words of the title when there are any
                                        val titleText: RichTextSpec = if (view.emphasizedWords.isNotEmpty()) {
                                            StyledTextSpec.emphasizing(
                                                view.title,
                                                view.emphasizedWords,
                                                AttributedText.FontWeight.Bold
                                            )
                                        } else {
                                            view.title.toTextSpec()
                                        }
                                        // The title passed to `NetworkImage` is the plain text,
                                        // not the emphasized one; the rank identifier is added
                                        // only when `batchRank` is present and is null otherwise.
                                        ItemAlternativeSpec.Large(
                                            TitleSpec(titleText, TextStyleSpec.BodyEmphasized),
                                            SubtitleSpec(view.label.toTextSpec(), TextStyleSpec.BodyRegular),
                                            NetworkImage(
                                                view.imageUrl,
                                                view.title.toTextSpec(),
                                                ItemPlaceholderSpec(),
                                                contentScale = ContentScale.Fit
                                            ),
                                            idsTransformer.toTagSpec(view.badges),
                                            view.batchRank?.let { batchRank -> idsTransformer.identifier(batchRank) }
                                        )
                                    }
                                },
                                ratingProtectionTextSpec = createRatingProtectionTextSpec(
                                    {
                                        // Tapping learn-more feeds this event back in, where its
                                        // branch answers with a rating protection modal sheet.
                                        processInput(SpecificReplacementEvent.RatingProtectionLearnMoreClick())
                                    },
                                    flow.ratingProtectionEnabled
                                ),
                                footerButtonSpec = if (footerButton != null && footerItem != null) {
                                    // The footer button exists only when the flow has a footer and
                                    // the item row has an item. If no selected option matches,
                                    // pickedVia falls back to Search, so with no selections at all
                                    // a tap still reports `ReplacementOptionPickedVia.Search`.
                                    val footerClickEvent = SpecificReplacementEvent.ContinueButtonClick(
                                        item = footerItem,
                                        pickedVia = selectedOption?.pickedVia
                                            ?: ReplacementOptionPickedVia.Search,
                                        buttonEventName = footerButton.analyticsEventName
                                    )
                                    // The click event is built once per combination, so a tap
                                    // sends the item and pickedVia from the most recent emission.
                                    footerButton.toButtonSpec(
                                        isEnabled = true,
                                        onClick = { processInput(footerClickEvent) }
                                    )
                                } else {
                                    // With no footer or no item, the spec is null and no continue
                                    // button is given.
                                    null
                                },
                                otherOptionsButtonSpec = otherOptionsButton?.let { button ->
                                    val footerClickEvent = SpecificReplacementEvent.NavigateButtonClick(
                                        navigationEvent = NavigationEvent.NavigateToSelectReplacementOptions(
                                            itemIdentifier = ItemIdentifier(
                                                batchId = batchIdObj.value,
                                                deliveryId = deliveryId,
                                                orderItemId = originalOrderItemId
                                            ),
                                            flowType = flowType
                                        ),
                                        buttonEventName = button.analyticsEventName
                                    )
                                    button.toButtonSpec(
                                        isEnabled = true,
                                        onClick = { processInput(footerClickEvent) }
                                    )
                                }
                            )

                            // A missing item is logged at error level, but the screen still emits
                            // with a null item spec and no footer button, so the user sees title,
                            // description and the other-options button only.
                            if (specificReplacementItem == null) {
                                pickingFlowErrorLogger.log(
                                    priority = Logger.Level.ERROR.priority,
                                    orderItemId = originalOrderItemId,
                                    batchId = batchIdObj.value,
                                    deliveryId = deliveryId,
                                    message = "SpecificReplacementFlow: specificReplacementItem is null"
                                )
                            }

                            // Null when there is no item, so screen-appear analytics are sent with
                            // no item list in that case.
                            val itemsToLog = specificReplacementItem?.itemRow?.item?.let {
                                listOf(
                                    UnfoundFlowItem(
                                        itemId = it.id,
                                        productId = it.productId
                                    )
                                )
                            }
                            // Screen-appear is tracked on the first combination only, once per
                            // ScreenLoad, not on each emission of selected options.
                            if (!screenAppearTracked) {
                                screenAppearTracked = true
                                unfoundFlowCoreAnalytics.trackScreenAppear(
                                    itemId = createAnalyticsIdentifier(),
                                    location = flow.analyticsEventName,
                                    items = itemsToLog
                                )
                            }

                            // The analytics event name is kept in state so that ScreenClosed can
                            // report the disappearing screen under the same location.
                            SpecificReplacementResult.ScreenLoad(
                                uiContent = content,
                                analyticsData = AnalyticsData(analyticsEventName = flow.analyticsEventName)
                            )
                        }
                    )
                },
            eventStream.ofType(SpecificReplacementEvent.ContinueButtonClick::class.java)
                .switchMap { event ->
                    unfoundFlowCoreAnalytics.trackButtonTap(
                        itemId = createAnalyticsIdentifier(),
                        location = event.buttonEventName
                    )

                    // Takes only the first emission of the screen details state, picks the
                    // delivery matching `deliveryId`, and derives whether the digital scales
                    // experience applies before navigating.
                    omega.stateRpcData(GetScreenDetailsResponse::class, false)
                        .firstOrError()
                        .map(pickingOrderDelivery(deliveryId))
                        .map { deliveryOptional ->
                            val pickingOrderDelivery = deliveryOptional.value
                            // `== true` treats a missing delivery, missing picking options or null
                            // flag as false.
                            DeliveryContext(
                                pickingOrderDelivery?.picking_options?.has_digital_scales_experience == true
                            )
                        }
                        .onErrorReturn { throwable ->
                            pickingFlowErrorLogger.log(
                                priority = Logger.Level.WARNING.priority,
                                orderItemId = originalOrderItemId,
                                batchId = batchIdObj.value,
                                deliveryId = deliveryId,
                                message = "SpecificReplacementFlow: Failed to resolve delivery context; defaulting digital scale scan to disabled",
                                throwable = throwable
                            )
                            // On any failure the flag defaults to false, so the replace navigation
                            // still goes ahead instead of ending the stream with an error.
                            DeliveryContext(false)
                        }
                        .map { deliveryContext ->
                            SpecificReplacementResult.Effect(
                                SpecificReplacementEffect.ForwardFlowNavigationEvent(
                                    NavigationEvent.ReplaceItem(
                                        originalItemIdentifier = ItemIdentifier(
                                            batchId = batchIdObj.value,
                                            deliveryId = deliveryId,
                                            orderItemId = originalOrderItemId
                                        ),
                                        replacementItem = event.item,
                                        pickedVia = event.pickedVia,
                                        flowType = flowType,
                                        deliveryContext = deliveryContext
                                    )
                                )
                            )
                        }
                        .toObservable()
                },
            eventStream.ofType(SpecificReplacementEvent.RatingProtectionLearnMoreClick::class.java)
                .map {
                    // The sheet's dismiss callback sends DismissModal, whose branch clears the
                    // sheet by emitting a null ModalSheet.
                    SpecificReplacementResult.ModalSheet(
                        modalSheet = ratingProtectionSheetDelegate {
                            processInput(SpecificReplacementEvent.DismissModal())
                        }
                    )
                },
            eventStream.ofType(SpecificReplacementEvent.DismissError::class.java)
                .map {
                    // A null spec removes the error from UI state; this answers the dismiss action
                    // wired up in `errorResult`.
                    SpecificReplacementResult.Error(
                        errorContentSpec = null
                    )
                },
            eventStream.ofType(SpecificReplacementEvent.DismissModal::class.java)
                .map {
                    SpecificReplacementResult.ModalSheet(
                        modalSheet = null
                    )
                },
            eventStream.ofType(SpecificReplacementEvent.NavigateButtonClick::class.java)
                .map { event ->
                    unfoundFlowCoreAnalytics.trackButtonTap(
                        itemId = createAnalyticsIdentifier(),
                        location = event.buttonEventName
                    )

                    // Unlike continue, no state lookup is needed: the tap is tracked right away
                    // and the navigation event built with the button is forwarded as is.
                    SpecificReplacementResult.Effect(
                        SpecificReplacementEffect.ForwardFlowNavigationEvent(
                            navigationEvent = event.navigationEvent
                        )
                    )
                },
            eventStream.ofType(SpecificReplacementEvent.ScreenClosed::class.java)
                .switchMap {
                    // Reads the current state once; disappear is tracked only if a ScreenLoad has
                    // already stored analyticsData, otherwise nothing is logged.
                    viewState.take(1).flatMap { state ->
                        state.analyticsData?.let { analyticsData ->
                            unfoundFlowCoreAnalytics.trackScreenDisappear(
                                createAnalyticsIdentifier(),
                                analyticsData.analyticsEventName
                            )
                        }
                        // This branch only causes side effects and never emits a result, so
                        // closing the screen leaves state untouched.
                        Observable.empty<Nothing>()
                    }
                }
        )
    }

    /**
     * Only `Effect` results become effects; ScreenLoad, Error and ModalSheet results affect state
     * alone.
     */
    override fun resultsToEffects(resultStream: Observable<MviResult>): Observable<out MviEffect> {
        return Observable.mergeArray(
            resultStream.ofType(SpecificReplacementResult.Effect::class.java)
                .map { result -> result.effect }
        )
    }

    /**
     * Turns a Throwable into an `Error` result whose spec carries a dismiss action that sends
     * DismissError, which clears the error again.
     */
    override fun errorResult(error: Throwable): MviResult {
        return SpecificReplacementResult.Error(
            errorContentSpec = error.toErrorSpec { processInput(SpecificReplacementEvent.DismissError()) }
        )
    }

    override fun updateStateWithResult(state: SpecificReplacementState, result: MviResult): SpecificReplacementState {
        // The cast throws if any result type other than `SpecificReplacementResult` reaches this
        // method; every branch in this class produces only that type.
        result as SpecificReplacementResult
        // Each branch copies just the fields its result owns, so loading content keeps any open
        // error or sheet, and an `Effect` result leaves state unchanged.
        return when (result) {
            is SpecificReplacementResult.ScreenLoad -> state.copy(
                uiState = state.uiState.copy(
                    bodyContentSpec = result.uiContent
                ),
                analyticsData = result.analyticsData
            )

            is SpecificReplacementResult.Error -> state.copy(
                uiState = state.uiState.copy(errorContentSpec = result.errorContentSpec)
            )

            is SpecificReplacementResult.ModalSheet -> state.copy(
                uiState = state.uiState.copy(modalSheetDelegate = result.modalSheet)
            )

            is SpecificReplacementResult.Effect -> state
        }
    }

    // region Analytics
    private fun createAnalyticsIdentifier(): AnalyticsItemIdentifier {
        // Built from the constructor ids, so every analytics call from this screen reports the
        // same batch, delivery and original order item.
        return AnalyticsItemIdentifier(batchIdObj.value, deliveryId, originalOrderItemId)
    }
    // endregion
}
