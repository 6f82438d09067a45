/*
 * Drives the in-store picking item details screen as an MVI view model. Each screen event type
 * gets its own handler object, and each handler turns the event into results. The results then
 * split two ways: updateStateWithResult folds them into the ItemDetailsViewState, and
 * resultsToEffects turns Effect results into one-off effects. Many handlers first need the loaded
 * screen data, so they read it back from the view state through wrapWithData. ESL flash state
 * changes from the repository are also combined with the latest view state and fed into the same
 * result stream.
 */
package com.instacart.shopper.picking.item.details

import com.instacart.telvaren.v2.navigation.legacy.PickingUtilRouterImpl
import com.instacart.shopper.analytics.structured.InStoreAction
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.api.ext.mapNotNull
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.delivery.translation.TranslationRepoImpl
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.picking.InStoreAnalyticsFactoryImpl
import com.instacart.shopper.picking.InStoreAnalyticsImpl
import com.instacart.shopper.picking.OrderItemPickAnalytics
import com.instacart.shopper.picking.flows.navigation.core.ItemIdentifier
import com.instacart.shopper.picking.flows.navigation.core.MultiScanEligibilityImpl
import com.instacart.shopper.picking.item.ActionsVisibility
import com.instacart.shopper.picking.item.LaunchSource
import com.instacart.shopper.picking.item.details.rowbuilders.ItemDetailsUiDataHelperImpl
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.picking.orderitem.InStorePickingOrderItemRepo
import com.instacart.shopper.picking.preference.picker.PreferenceChatMessageUseCaseImpl
import com.instacart.shopper.picking.preference.picker.PreferencePhotoUseCase
import com.instacart.shopper.picking.replacement.list.RatingProtectionAnalyticsImpl
import com.instacart.shopper.picking.utils.DigitalScaleApiImpl
import com.instacart.shopper.picking.utils.EslFlashAnalyticsImpl
import com.instacart.shopper.picking.utils.EslFlashRepositoryImpl
import com.instacart.shopper.picking.utils.EslFlashState
import com.instacart.shopper.picking.utils.ItemPickingType
import com.instacart.shopper.shelf.photo.ShelfPhotoAnalyticsImpl
import com.instacart.shopper.unfound.flow.analytics.UnfoundFlowCoreAnalyticsImpl
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.kotlin.ofType
import javax.inject.Named
import com.instacart.shopper.picking.replacement.list.RatingProtectionRouletteImpl

class ItemDetailsVM(
    val batchId: BatchId,
    @param:Named("order_delivery_id") val deliveryId: Long,
    @param:Named("order_item_id") val orderItemId: Long,
    @param:Named("replacement_item_id") val replacementItemId: Long?,
    @param:Named("actions_visibility_config") val actionsVisibility: ActionsVisibility,
    @param:Named("launch_source") val launchSource: LaunchSource,
    @param:Named("item") val displayItem: ISItem,
    @param:Named("replacement_item_quantity") val replacementQuantity: Double?,
    val itemPickingType: ItemPickingType,
    val batchRepo: ISBatchRepoApi,
    val orderItemsRepo: ISOrderItemsRepoApi,
    val uiDataHelper: ItemDetailsUiDataHelperImpl,
    val digitalScaleApi: DigitalScaleApiImpl,
    val eslFlashRepository: EslFlashRepositoryImpl,
    val eslFlashAnalytics: EslFlashAnalyticsImpl,
    val itemDetailAnalytics: ItemDetailsAnalyticsImpl,
    val itemDetailRoulette: ItemDetailRouletteImpl,
    val bohAnalytics: BohAnalyticsImpl,
    val pickingOrderItemRepo: InStorePickingOrderItemRepo,
    val ratingProtectionRoulette: RatingProtectionRouletteImpl,
    val ratingProtectionAnalytics: RatingProtectionAnalyticsImpl,
    val pickingUtilRouter: PickingUtilRouterImpl,
    val omegaStateTransitioner: OmegaStateTransitioner,
    val orderItemPickAnalytics: OrderItemPickAnalytics,
    val translationRepo: TranslationRepoImpl,
    val transformer: ItemDetailsTransformer,
    val displayItemTypeResolver: DisplayItemTypeResolver,
    val preferencePhotoUseCase: PreferencePhotoUseCase,
    val preferenceChatMessageUseCase: PreferenceChatMessageUseCaseImpl,
    val unfoundFlowCoreAnalytics: UnfoundFlowCoreAnalyticsImpl,
    val shelfPhotoAnalytics: ShelfPhotoAnalyticsImpl,
    val multiScanEligibility: MultiScanEligibilityImpl,
    analyticsFactory: InStoreAnalyticsFactoryImpl,
    val ioScheduler: Scheduler
) : MviVM<ItemDetailsEvent, ItemDetailsResult, ItemDetailsViewState, MviEffect>(ItemDetailsViewState()) {

    // Unwraps the batch id once so analytics events and the multi-scan ItemIdentifier can use the
    // raw value.
    val batchIdValue = batchId.value

    // Used for the tap tracking merged into several event streams in eventToResults.
    val inStoreAnalytics = InStoreAnalyticsImpl(omegaStateTransitioner, analyticsFactory.analyticsApi)

    // These handlers are built once per view model and reused each time eventToResults is called.
    // Most other handlers are constructed inline there, so a new instance is made on every call.
    private val onScreenLoad = ScreenLoadFunction(this)
    private val onScanReplacement = ScanReplacementFunction(this)
    private val onNearbyItemClicked = NearbyItemClickedFunction(this)
    private val onRatingProtectionLearnMoreClick = RatingProtectionLearnMoreClickFunction(this)
    private val onTranslationTextClicked = TranslationTextClickedMapper(this)

    // Starts the multi-scan flow for the order item of the given data
    internal fun multiScanStartFlowResult(data: ItemDetailsData, item: ISItem): ItemDetailsResult.Effect {
        // Uses the order item id from the loaded data rather than the orderItemId constructor
        // argument. The item is carried inside the StartFlow effect, which resultsToEffects
        // unwraps.
        val identifier = ItemIdentifier(batchIdValue, deliveryId, data.orderItem.id)
        return ItemDetailsResult.Effect(ItemDetailsEffect.StartFlow(identifier, FlowType.MultiScan, item))
    }

    // Wraps a throwable in an Error result; updateStateWithResult turns it into errorContentSpec.
    override fun errorResult(throwable: Throwable) = ItemDetailsResult.Error(throwable)

    // Each event type is routed to its handler, and all outputs are merged into one result stream.
    // With switchMap, a new event of the same type drops the previous one's unfinished work.
    // flatMap (GetHelpClick, TranslationTextClicked) lets earlier work keep running, while map
    // handles the event synchronously. Each trackAction(...) call runs once, when this merge is
    // assembled, and its stream is merged beside the handler's results. TranslationTextClicked is
    // moved to ioScheduler before its mapper runs. The ESL stream uses withLatestFrom, so a flash
    // state change arriving before any view state is dropped.
    override fun eventToResults(
        event: Observable<ItemDetailsEvent>
    ): Observable<ItemDetailsResult> = Observable.mergeArray(
        event.ofType<ItemDetailsEvent.ScreenLoad>().switchMap(onScreenLoad),
        event.ofType<ItemDetailsEvent.ItemFoundClick>().switchMap(ItemFoundClickHandler(this)),
        event.ofType<ItemDetailsEvent.RefundItemClick>().wrapWithData(RefundItemClickFunction(this)).mergeWith(inStoreAnalytics.trackAction(InStoreAction.ORDER_ITEM_DETAILS_REFUND_ITEM_TAPPED, null, orderItemId)),
        event.ofType<ItemDetailsEvent.ProcessRefundItem>().wrapWithData(ConfirmRefundItemClickHandler(this)),
        event.ofType<ItemDetailsEvent.GetHelpClick>().flatMap(GetHelpClickHandler(this)),
        event.ofType<ItemDetailsEvent.CantFindItemClick>().switchMap(CantFindItemClickHandler(this)).mergeWith(inStoreAnalytics.trackAction(InStoreAction.ORDER_ITEM_DETAILS_CANT_FIND_ITEM_TAPPED, null, orderItemId)),
        event.ofType<ItemDetailsEvent.ConfigurableItemDetailsClick>().switchMap(ConfigurableItemDetailsClickMapper).mergeWith(inStoreAnalytics.trackAction(InStoreAction.ORDER_ITEM_DETAILS_VIEW_ITEM_CONFIGURATIONS_TAPPED, null, orderItemId)),
        event.ofType<ItemDetailsEvent.ContextualCommsClick>().wrapWithData(ContextualCommsClickHandler).mergeWith(inStoreAnalytics.trackAction(InStoreAction.ORDER_ITEM_DETAILS_MESSAGE_CUSTOMER_TAPPED, null, orderItemId)),
        event.ofType<ItemDetailsEvent.ContactCustomerClick>().switchMap(ContactCustomerClickMapper(this)),
        event.ofType<ItemDetailsEvent.OnActivityResult>().wrapWithData(ItemDetailsVMOnActivityResult1),
        event.ofType<ItemDetailsEvent.ReplacementFound>().switchMap(onScanReplacement),
        event.ofType<ItemDetailsEvent.EslFlashClick>().wrapWithData(EslFlashClickHandler(this)),
        event.ofType<ItemDetailsEvent.BohCantFindItem>().wrapWithData(BohCantFindItemHandler(this)),
        event.ofType<ItemDetailsEvent.BohKeepLookingClick>().wrapWithData(BohKeepLookingClickHandler(this)),
        event.ofType<ItemDetailsEvent.ImageClicked>().map(ImageClickedHandler).mergeWith(inStoreAnalytics.trackAction(InStoreAction.ORDER_ITEM_DETAILS_PRODUCT_IMAGE_TAPPED, null, orderItemId)),
        event.ofType<ItemDetailsEvent.NearbyItemClicked>().map(onNearbyItemClicked),
        event.ofType<ItemDetailsEvent.DismissModal>().map(DismissModalMapper),
        event.ofType<ItemDetailsEvent.DismissError>().map(DismissErrorMapper),
        event.ofType<ItemDetailsEvent.ViewAllCode>().map(ViewAllCodeMapper).mergeWith(inStoreAnalytics.trackAction(InStoreAction.ORDER_ITEM_DETAILS_VIEW_ALL_PLUS_TAPPED, null, orderItemId)),
        event.ofType<ItemDetailsEvent.RatingProtectionLearnMoreClick>().map(onRatingProtectionLearnMoreClick),
        event.ofType<ItemDetailsEvent.ShopItemLaterClicked>().wrapWithData(ShopItemLaterClickedHandler),
        event.ofType<ItemDetailsEvent.TranslationTextClicked>().observeOn(ioScheduler).flatMap(onTranslationTextClicked),
        event.ofType<ItemDetailsEvent.ShelfVisualizationClick>().wrapWithData(ShelfVisualizationClickHandler(this)),
        event.ofType<ItemDetailsEvent.ShelfPhotoClick>().wrapWithData(ShelfPhotoClickFunction(this)),
        event.ofType<ItemDetailsEvent.UpdateReplacementEvent>().switchMap(UpdateReplacementEventMapper(this)),
        event.ofType<ItemDetailsEvent.ChooseDifferentReplacement>().wrapWithData(ChooseDifferentReplacementHandler(this)).mergeWith(inStoreAnalytics.trackAction(InStoreAction.ORDER_ITEM_DETAILS_CHOOSE_DIFFERENT_REPLACEMENT_TAPPED, null, orderItemId)),
        event.ofType<ItemDetailsEvent.UpdateItemAmountClick>().wrapWithData(UpdateItemAmountClickHandler(this)).mergeWith(inStoreAnalytics.trackAction(InStoreAction.ORDER_ITEM_DETAILS_UPDATE_ITEM_TAPPED, null, orderItemId)),
        event.ofType<ItemDetailsEvent.NavigationFlowCompleted>().wrapWithData(NavigationFlowCompletedFunction(this)),
        event.ofType<ItemDetailsEvent.CameraOnFinishResult>().wrapWithData(CameraOnFinishResultHandler(this)),
        eslFlashRepository.eslFlashStateChange.withLatestFrom(viewState, ItemDetailsVMStreamEslFlashState1(this))
    )

    // Only Effect results become effects. The wrapped effect is unwrapped here, and
    // updateStateWithResult leaves the state unchanged for those results.
    override fun resultsToEffects(
        results: Observable<ItemDetailsResult>
    ): Observable<out MviEffect> = Observable.mergeArray(
        results.ofType<ItemDetailsResult.Effect>().map { it.effect }
    )

    // Pure reducer: it builds a new state from the old state and one result, without touching the
    // collaborators apart from the row builder and the error spec mapping.
    override fun updateStateWithResult(
        oldState: ItemDetailsViewState,
        result: ItemDetailsResult
    ): ItemDetailsViewState {
        // ScreenLoad replaces the whole state. The other cases copy the old state and change only
        // their own fields. For Error, a null throwable sets errorContentSpec to null, which
        // clears any shown error.
        return when (result) {
            is ItemDetailsResult.ScreenLoad -> result.newViewState
            is ItemDetailsResult.EslFlashStateUpdate -> {
                // When no data has loaded yet, newData stays null and the flash state is not
                // stored anywhere.
                val newData = oldState.data?.copy(eslFlashState = result.newEslFlashState)
                // Button rows are rebuilt from the updated data because they depend on the flash
                // state. If there is no data, or the builder returns null, the buttons are
                // emptied.
                val rowSpecs = newData?.let {
                    uiDataHelper.itemRowBuilder.buildButtonRows(it) ?: emptyList()
                } ?: emptyList()
                oldState.copy(data = newData, buttons = rowSpecs)
            }

            is ItemDetailsResult.ModalSheet -> oldState.copy(sheetDelegate = result.sheetDelegate)
            is ItemDetailsResult.TranslationTextClicked -> {
                // Only the translation spec changes here; TranslationUpdate below also replaces
                // infoRows.
                oldState.copy(uiState = oldState.uiState.copy(translationSpec = result.spec))
            }

            is ItemDetailsResult.TranslationUpdate -> oldState.copy(
                infoRows = result.infoRows,
                uiState = oldState.uiState.copy(
                    translationSpec = result.translationSpec)
            )
            is ItemDetailsResult.Error -> oldState.copy(errorContentSpec = result.throwable?.toErrorSpec(ItemDetailsVMUpdateStateWithResult1(this)))
            is ItemDetailsResult.Effect -> oldState
        }
    }

    // Sends up to two analytics events for a can't-find tap: an ESL-specific one and a generic
    // one.
    fun trackCantFindButtonAnalytics(item: ISOrderItem, eslFlashState: EslFlashState) {
        // The ESL event fires only when ESL flash applies to the item. For example, a
        // NOT_AVAILABLE state skips it and sends just the generic CANT_FIND_ITEM event.
        if (eslFlashState != EslFlashState.NOT_AVAILABLE) {
            eslFlashAnalytics.analyticsApi.track(
                EslFlashAnalyticsImpl.event(
                    batchIdValue,
                    item,
                    "carrot_tags_shopper_esl_found_item_button_press",
                    mapOf(Pair("result", "did_not_find_item")))
            )
        }
        // Track Generic Analytics
        itemDetailAnalytics.analyticsApi.track(
            itemDetailAnalytics.event(ItemDetailsAnalyticsImpl.Action.CANT_FIND_ITEM, batchIdValue, item.id)
        )
    }

    // Runs the action with the first available screen data for each event
    fun <T : ItemDetailsEvent> Observable<T>.wrapWithData(action: (T, ItemDetailsData) -> Observable<ItemDetailsResult>): Observable<ItemDetailsResult> =
        switchMap {
            // For each event, this waits on viewState until it carries non-null data, then take(1)
            // runs the action only once per event. An event that arrives before data loads stays
            // pending. Because of switchMap, a newer event of the same type cancels both the wait
            // and any action still running.
            viewState
                .mapNotNull { it.data }
                .take(1L)
                .flatMap { data -> action(it, data) }
        }
}
