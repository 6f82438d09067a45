/*
 * Turns a shopper's batch into the rows of the shopping list screen: banners, barcodes, section
 * headers, item rows, cancel and add-item buttons, and empty states. observePickingItems combines
 * the batch, the seen flags, the omega meta, the selected filter and mode relays, and the screen
 * details. It then waits for the instruction translations and maps each combined value through
 * createPickingItems. The per-tab builders (pending, to-do, done, Rx to-do, Rx done) each start
 * from an empty list and append rows in a fixed order. All of them share addItems, which sorts the
 * items, picks each row's status label and header, and chooses the row type from the item's state.
 */
package com.instacart.shopper.shopping.list

import androidx.appcompat.view.ContextThemeWrapper
import com.instacart.design.R as DesignR
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.brandLoyaltyDark
import com.instacart.design.compose.atoms.colors.brandLoyaltyRegular
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.api.orientation.ISOrientationCompletedRepoApi
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.delivery.BypassInformationalHeader
import com.instacart.shopper.data.delivery.BypassInformationalSheet
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.ISOrderItem.OrderItemStatus
import com.instacart.shopper.data.orderitem.ISOrderItemChange
import com.instacart.shopper.data.orderitem.getConsolidatedInstructionsHtml
import com.instacart.shopper.data.prescription.RxPickingProcessInfo
import com.instacart.shopper.data.scan.BarcodeEncoding
import com.instacart.shopper.data.scan.ISTrackingBarcode
import com.instacart.shopper.delivery.translation.TranslationRepo
import com.instacart.shopper.delivery.translation.TranslationRepoImpl
import com.instacart.shopper.delivery.translation.translationitem.toTranslationSpec
import com.instacart.shopper.ext.isNotEmptyNorNull
import com.instacart.shopper.ids.compose.identifierIconsId
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.ids.shopper.item.OptionalFeature
import com.instacart.shopper.network.OfflineModeImpl
import com.instacart.shopper.omega.state.OmegaStatePicking
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.picking.connect_orders.SEEN_LIMITED_CUSTOMER_ENGAGEMENT_MESSAGE
import com.instacart.shopper.picking.utils.metaWithDeliveries
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import com.instacart.shopper.picking.connect_orders.ConnectOrdersApiImpl
import com.instacart.shopper.picking.flows.navigation.core.ItemFlowEligibilityCheckerImpl
import com.instacart.shopper.picking.flows.navigation.core.hasReplacementM1Redesign
import com.instacart.shopper.picking.state.rpc.badgeIcon
import com.instacart.shopper.picking.state.rpc.isDeliveryCancelable
import com.instacart.shopper.picking.ui.components.toInlineCalloutSpec
import com.instacart.shopper.picking.utils.BadgeUtils
import com.instacart.shopper.picking.utils.R as PickingUtilsR
import com.instacart.shopper.picking.utils.StatusLabel
import com.instacart.shopper.picking.utils.bypassWeight
import com.instacart.shopper.picking.utils.getPartialWeightString
import com.instacart.shopper.picking.utils.isPickedQuantityDiffThanRequested
import com.instacart.shopper.scan.barcode.BarcodeImageEncoder
import com.instacart.shopper.shopping.list.ShoppingListItemModel.EmptyState
import com.instacart.shopper.shopping.list.ShoppingListItemModel.EmptyState.State
import com.instacart.shopper.shopping.list.impl.R as ImplR
import com.instacart.shopper.shopping.list.sorting.ShoppingListSortingCoordinator
import com.jakewharton.rxrelay3.BehaviorRelay
import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.Barcode
import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.GetScreenDetailsResponse
import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.PickingOrderDelivery

/**
 * Implements both list APIs in one object: the observable pipeline and the model builders it
 * feeds. Most collaborators are kept as public vals so the helper objects that receive `this` can
 * reach them.
 */
class ShoppingListItemsApiImpl(
    val omegaStateTransitioner: OmegaStateTransitioner,
    val eventConsumer: (ShoppingListEvent) -> Unit,
    val context: ContextThemeWrapper,
    val batchRepo: ISBatchRepoApi,
    val connectOrdersApi: ConnectOrdersApiImpl,
    val offlineApi: OfflineModeImpl,
    val barcodeImageEncoder: BarcodeImageEncoder,
    val orientationCompletedApi: ISOrientationCompletedRepoApi,
    val translationRepo: TranslationRepoImpl,
    itemChangeHeaderProvider: ItemChangeHeaderProviderImpl,
    itemFlowEligibilityChecker: ItemFlowEligibilityCheckerImpl,
    val analyticsApi: AnalyticsApi,
    transformer: ShoppingListTransformer,
    val shoppingListColumnManager: ShoppingListColumnManager,
    val idsTransformer: IdsTransformerImpl,
) : ShoppingListItemsApi, ShoppingListItemModelApi {

    /**
     * Last-change requests that count as replacement requests; when the item's last change matches
     * one, the redesigned change row is given the item's substitute as its refundRequested value.
     */
    val replacementRequestTypes: Set<ISOrderItemChange.Request> =
        setOf(
            ISOrderItemChange.Request.REPLACEMENT_REQUEST_BY_USER,
            ISOrderItemChange.Request.REPLACEMENT_REQUEST_BY_DRIVER
        )

    /**
     * Holds the current delivery filter and starts with all orders. Because it is one of the
     * combined sources, pushing a new filter rebuilds the whole list.
     */
    val selectedFilter: BehaviorRelay<DeliveryFilter> =
        BehaviorRelay.createDefault(DeliveryFilter.AllOrdersFilter)
    /**
     * Holds the list's display mode and starts in the standard mode; each new value re-emits the
     * combined stream just like the filter relay.
     */
    val shoppingListUIMode: BehaviorRelay<ShoppingListUIMode> =
        BehaviorRelay.createDefault(ShoppingListUIMode.StandardShoppingListUIMode)

    /**
     * Source of both sorting strategies that addItems chooses between: the Rx strategy for the Rx
     * to-do tab and the grocery strategy for every other caller.
     */
    val sortingCoordinator: ShoppingListSortingCoordinator =
        ShoppingListSortingCoordinator()

    /**
     * The batch's picking list with its picking meta, rebuilt whenever the batch, the seen flags,
     * the omega meta, the filter, the mode or the screen details change. The instructions'
     * translations download first and then update the list.
     */
    @Suppress("UNCHECKED_CAST")
    fun observePickingItems(batchId: BatchId): Observable<Pair<PickingListItems, OmegaStatePicking.MetaPicking?>> =
        Observable.combineLatest(
            batchRepo.batchStream(batchId.value, false).filter { it.value != null }.map { it.value!! },
            connectOrdersApi.batchSettingsDao.forId(batchId.value)
                .observe(SEEN_LIMITED_CUSTOMER_ENGAGEMENT_MESSAGE)
                .map { it.value == true },
            omegaStateTransitioner.metaWithDeliveries(),
            selectedFilter,
            shoppingListUIMode,
            omegaStateTransitioner.stateRpcData(GetScreenDetailsResponse::class, false),
            orientationCompletedApi.streamCompletedOrientation("add_on_item_tooltip").map { !it },
            ShoppingListDataCombiner,
        )
            .switchMap(TranslationDownloader(this))
            .switchMapSingle {
                // switchMapSingle drops the pending Single of an older combined value as soon as a
                // newer one arrives, so a slow build never overwrites the list made from fresher
                // inputs.
                ObservePickingItems4<Data, Pair<PickingListItems, OmegaStatePicking.MetaPicking?>>(this).apply(it)
                    as Single<Pair<PickingListItems, OmegaStatePicking.MetaPicking?>>
            }

    /**
     * Builds the list sections from the items grouped by picking state.
     */
    internal fun createPickingItems(
        lists: Map<PickingListState, Collection<ISOrderItem>>,
        selectedItemFilter: DeliveryFilter,
        rpcData: GetScreenDetailsResponse,
        shoppingMode: ShoppingListUIMode,
        currentPickingDeliveries: List<ISOrderDelivery>,
        metaWithPicking: OmegaStatePicking.MetaPicking?,
        seenLCEMessage: Boolean,
        showAddOnItemToolTip: Boolean,
        batch: ISBatch,
        translationResult: TranslationRepo.TranslationResult,
    ): Pair<PickingListItems, OmegaStatePicking.MetaPicking?> =
        PickingListItemsMapper(
            this,
            selectedItemFilter,
            rpcData,
            shoppingMode,
            currentPickingDeliveries,
            metaWithPicking,
            seenLCEMessage,
            showAddOnItemToolTip,
            batch,
            translationResult,
        ).apply(lists)

    // keeps only the items of the filtered delivery; no delivery id keeps all items
    internal fun applyFilter(
        items: List<ISOrderItem>,
        filter: DeliveryFilter,
    ): List<ISOrderItem> {
        // The filter's delivery id is read again for each item, so the filter is expected to
        // return the same id on every call.
        return items.filter { item ->
            val deliveryId = filter.deliveryId()
            // An item with a null orderDeliveryId survives only when the filter has no id; for
            // example, with id 42 only items whose orderDeliveryId equals 42 are kept.
            deliveryId == null || item.orderDeliveryId == deliveryId
        }
    }

    /**
     * Appends one cancel button per cancelable delivery, keeping the order of filteredDeliveries.
     * numOfDelivery is the size of the whole list, not the number of buttons: with three
     * deliveries and one of them cancelable, a single button carries 3.
     */
    private fun addCancelDeliveryButtons(
        items: MutableList<ShoppingListItemModel>,
        filteredDeliveries: List<PickingOrderDelivery>,
        deliveryIdToItemsMapping: LinkedHashMap<Long, List<ISOrderItem>>,
    ) {
        filteredDeliveries.forEach { delivery ->
            val isCancelable = delivery.isDeliveryCancelable(deliveryIdToItemsMapping)
            if (isCancelable) {
                items.add(
                    ShoppingListItemModel.CancelOrderButton(
                        orderDeliveryId = delivery.order_delivery_id,
                        customerFirstName = delivery.customer?.first_name,
                        identifier = identifierIconsId(delivery.batch_rank.toInt()),
                        numOfDelivery = filteredDeliveries.size,
                    )
                )
            }
        }
    }

    //region buildOrderItem
    @Suppress("LongMethod")
    private fun addItems(
        builder: MutableList<ShoppingListItemModel>,
        rpcData: GetScreenDetailsResponse,
        items: List<ISOrderItem>,
        showCustomerName: Boolean,
        forceHeader: Boolean,
        includeLater: Boolean = false,
        supplementalCounts: Map<ISOrderItem, Int> = emptyMap(),
        headerFlag: Boolean,
        translationResult: TranslationRepo.TranslationResult,
        groupByHeaderName: Boolean = false,
        useRxSorting: Boolean = false,
    ) {
        // Key of the last header emitted. It starts empty, so a first item whose header key is
        // also empty gets no header at all.
        var lastHeader = ""
        // True until the first to-do or pending-change row has been added; only that row shows its
        // icon or name.
        var isFirst = true
        // Same role as isFirst, but for completed rows. Only the FOUND and other-status branches
        // reset it.
        var isFirstCompleted = true

        val strategy = when (useRxSorting) {
            true -> sortingCoordinator.rxStrategy
            false -> sortingCoordinator.grocerySorting
        }
        // The strategy is given a fresh ArrayList copy, so whatever it does to that list leaves
        // the caller's items untouched. It also gets the deliveries, which it may use to order the
        // items.
        val sortedItems = strategy.sort(ArrayList(items), rpcData.picking_order_deliveries)

        // position is the index in the sorted list. Items skipped for lacking a delivery still use
        // up an index, which matters because the index is the fallback for the Rx numbering.
        sortedItems.forEachIndexed { position, item ->
            // skip items without a matching delivery
            val delivery =
                rpcData.picking_order_deliveries.firstOrNull { it.order_delivery_id == item.orderDeliveryId }
                    ?: return@forEachIndexed

            val isRxItem = item.isRxItem == true
            val status = item.status
            val orderAhead = item.orderAhead
            // The first matching branch wins, so the order is significant. A REPLACED item added
            // by the user gets Add before the plain Replace case can match. A TO_REFUND item added
            // by the shopper gets Refund, because the shopper-added branch excludes TO_REFUND. A
            // FOUND item with 2 units delivered of 3 ordered gets ArrowDown.
            val iconResource = when {
                isRxItem -> Icons.Prescription
                OrderItemStatus.REPLACED == status && (item.item.isUserAdded || item.item.isUnlisted) -> Icons.Add
                OrderItemStatus.REPLACED == status -> Icons.Replace
                OrderItemStatus.TO_REFUND != status && item.isShopperAdded -> Icons.Add
                OrderItemStatus.TO_REFUND == status -> Icons.Refund
                OrderItemStatus.FOUND == status && (item.deliveredUnits < item.orderedUnits) -> Icons.ArrowDown
                OrderItemStatus.FOUND == status && (item.deliveredUnits > item.orderedUnits) -> Icons.ArrowUp
                item.isToBeShoppedLater(includeLater) -> Icons.Time
                // Order-ahead items not yet handled (status null) show Bag once past their
                // ready-by time and Time before it.
                orderAhead?.readyBy != null && status == null -> {
                    when {
                        orderAhead.isAfterReadyByTime() -> Icons.Bag
                        else -> Icons.Time
                    }
                }
                else -> Icons.Confirm
            }
            // This mirrors the icon choice but differs in two places. FOUND uses the
            // picked-versus-requested check instead of comparing unit counts, and the order-ahead
            // branch also matches NOT_FOUND items.
            val colorRes = when {
                isRxItem -> DesignR.color.ds_brand_highlight_regular
                OrderItemStatus.REPLACED == status && (item.item.isUserAdded || item.item.isUnlisted) -> DesignR.color.ds_brand_highlight_regular
                OrderItemStatus.REPLACED == status -> DesignR.color.ds_brand_loyalty_dark
                OrderItemStatus.TO_REFUND != status && item.isShopperAdded -> DesignR.color.ds_brand_highlight_regular
                OrderItemStatus.TO_REFUND == status -> DesignR.color.ds_system_detrimental_dark
                OrderItemStatus.FOUND == status && item.isPickedQuantityDiffThanRequested() -> DesignR.color.ds_brand_loyalty_dark
                item.isToBeShoppedLater(includeLater) -> DesignR.color.ds_brand_loyalty_dark
                orderAhead?.readyBy != null && (status == null || status == OrderItemStatus.NOT_FOUND) -> {
                    when {
                        orderAhead.isAfterReadyByTime() -> DesignR.color.ds_brand_highlight_regular
                        else -> DesignR.color.ds_brand_loyalty_regular
                    }
                }
                else -> DesignR.color.ds_brand_primary_regular
            }
            // Same ladder as colorRes, expressed as a compose ColorSpec. The replacement redesign
            // check comes first, so such items are always grayscale whatever their status.
            val spotTypeColor = when {
                item.hasReplacementM1Redesign() -> ColorSpec.SystemGrayscale80
                isRxItem -> ColorSpec.BrandHighlightRegular
                OrderItemStatus.REPLACED == status && (item.item.isUserAdded || item.item.isUnlisted) -> ColorSpec.BrandHighlightRegular
                OrderItemStatus.REPLACED == status -> ColorSpec.brandLoyaltyDark
                OrderItemStatus.TO_REFUND != status && item.isShopperAdded -> ColorSpec.BrandHighlightRegular
                OrderItemStatus.TO_REFUND == status -> ColorSpec.SystemDetrimentalDark
                OrderItemStatus.FOUND == status && item.isPickedQuantityDiffThanRequested() -> ColorSpec.brandLoyaltyDark
                item.isToBeShoppedLater(includeLater) -> ColorSpec.brandLoyaltyDark
                orderAhead?.readyBy != null && (status == null || status == OrderItemStatus.NOT_FOUND) -> {
                    when {
                        orderAhead.isAfterReadyByTime() -> ColorSpec.BrandHighlightRegular
                        else -> ColorSpec.brandLoyaltyRegular
                    }
                }
                else -> ColorSpec.BrandPrimaryRegular
            }
            // A ticket number is shown only for to-do order-ahead items that have both a ticket
            // and a ready-by time; every other case gives null, so the label has no trailing text.
            val ticketNumber = when {
                orderAhead != null
                    && orderAhead.ticketNumber != null
                    && item.isTodo()
                    && orderAhead.readyBy != null -> orderAhead.ticketNumber
                else -> null
            }
            // Weight formatting applies only when the item uses weight as its unit and
            // bypassWeight does not return true for it.
            val itemUseWeightAsUnit = !bypassWeight(item.item, item)
                && item.item.useWeightAsUnit()
            // Shopper-added is tested first here, unlike in the icon ladder. A shopper-added
            // TO_REFUND item therefore reads "added by you" while still showing the Refund icon.
            val displayText = when {
                item.isShopperAdded -> context.getString(PickingUtilsR.string.sl_text_added_by_you)
                OrderItemStatus.REPLACED == status && (item.item.isUserAdded || item.item.isUnlisted) -> context.getString(
                    PickingUtilsR.string.sl_text_special_request_found
                )
                OrderItemStatus.REPLACED == status -> context.getString(PickingUtilsR.string.sl_text_replaced)
                OrderItemStatus.TO_REFUND == status -> context.getString(PickingUtilsR.string.sl_text_refunded)
                // Partial quantities are shown as whole numbers: 2.0 delivered of 3.0 ordered
                // formats as "2 / 3". toInt truncates, so 1.5 shows as 1.
                OrderItemStatus.FOUND == status && (item.deliveredUnits < item.orderedUnits) -> {
                    when {
                        itemUseWeightAsUnit -> context.getString(
                            PickingUtilsR.string.sl_format_partial_quantity, getPartialWeightString(item)
                        )
                        else -> context.getString(
                            PickingUtilsR.string.sl_format_partial_quantity, "${item.deliveredQuantitySafe.toInt()} / ${item.orderedQuantity.toInt()}"
                        )
                    }
                }
                OrderItemStatus.FOUND == status && (item.deliveredUnits > item.orderedUnits) -> {
                    when {
                        itemUseWeightAsUnit -> context.getString(
                            PickingUtilsR.string.sl_format_more_than_requested, getPartialWeightString(item)
                        )
                        else -> context.getString(
                            PickingUtilsR.string.sl_format_more_than_requested, "${item.deliveredQuantitySafe.toInt()} / ${item.orderedQuantity.toInt()}"
                        )
                    }
                }
                item.isToBeShoppedLater(includeLater) -> context.getString(PickingUtilsR.string.sl_text_to_be_shopped)
                orderAhead?.readyBy != null && (status == null || status == OrderItemStatus.NOT_FOUND) -> {
                    // If the order-ahead instruction is null, the label is an empty string.
                    orderAhead?.getOrderAheadInstruction(context) ?: ""
                }
                else -> context.getString(PickingUtilsR.string.sl_text_found)
            }

            val statusLabel = StatusLabel(
                icon = iconResource,
                color = colorRes,
                colorSpec = spotTypeColor,
                label = displayText,
                trailingText = ticketNumber
            )

            // Pair of (grouping key, visible text). Pending-response items all share the same
            // "changes" pair, so they collapse under a single header.
            var header: Pair<String, String>? =
                when {
                    item.isPendingShopperResponse() -> {
                        val changes = context.resources.getString(ImplR.string.text_changes)
                        Pair(changes, changes)
                    }
                    // For Rx items grouped by header name, the key is empty. It matches the
                    // initial lastHeader, so the first such row gets no header and neither do the
                    // rows after it.
                    groupByHeaderName && isRxItem -> Pair("", "") // Flat list
                    // Group by customer or by category
                    else -> {
                        val headerName = context.resources.run {
                            val customerFirstName = getString(
                                PickingUtilsR.string.text_customers_order,
                                getCustomerFirstName(
                                    item.orderDeliveryId,
                                    rpcData.picking_order_deliveries
                                ).orEmpty()
                            )
                            when {
                                showCustomerName -> customerFirstName
                                // pickup desk store
                                rpcData.warehouse_data?.warehouse_id == 1366L -> getString(PickingUtilsR.string.is_picking_store_pickupdesk)
                                (item.item.isUnlisted) -> getString(PickingUtilsR.string.text_special_requests)
                                // Group by category
                                else -> item.item.headerName.takeIf { name -> name.isNotEmptyNorNull() }
                                    ?: getString(PickingUtilsR.string.text_unknown_display_group)
                            }
                        }
                        // Without grouping, the delivery id is appended so that the same category
                        // in two deliveries gets two headers. For example, "Produce" for delivery
                        // 17 becomes the key "Produce17".
                        val key = if (groupByHeaderName) headerName else "${headerName}${item.orderDeliveryId}"

                        Pair(key, headerName)
                    }
                }

            // && binds tighter than ||. The header is dropped when it repeats the previous key, or
            // when the caller asked for neither customer names nor forced headers; in the second
            // case the list has no headers at all.
            if (header?.first == lastHeader ||
                showCustomerName.not() && forceHeader.not()
            ) {
                header = null
            }

            val currentShowCustomerName = showCustomerName

            // The header row is added just before the first item of its group, and lastHeader
            // moves to the new key so that later items in the group reuse it.
            header?.let { (headerId, headerText) ->
                lastHeader = headerId

                val badgeIcon = delivery.badgeIcon()
                val identifier = identifierIconsId(
                    id = delivery.batch_rank.toInt()
                )
                builder.add(
                    ShoppingListItemModel.Header(
                        text = headerText,
                        icon = badgeIcon,
                        identifier = identifier,
                        isCustomerHeader = currentShowCustomerName,
                        locationColorHex = item.item.locationColorHex,
                        headerInfoIconType = item.item.headerInfoIconType,
                        headerFlag = headerFlag,
                    )
                )
            }

            // The spec is built from the item's consolidated instruction HTML and the downloaded
            // translations. Its click listener receives this object, the batch id, the delivery
            // and the item.
            val batchId = rpcData.batch_id
            // The click listener records the tap and hands the spec on; batchId is captured up
            // front for it.
            val translationSpec = translationResult.toTranslationSpec(
                getConsolidatedInstructionsHtml(item),
                null,
                TranslationSpecClickListener(this, batchId, delivery, item),
            )
            // To-do items become plain or order-ahead rows. Everything else is either a pending
            // shopper response, a change still waiting on the user, or a completed row.
            when {
                (item.isTodo()) -> {
                    when (orderAhead) {
                        null -> {
                            // The active pulse shows only for critical items, and only when the
                            // server has enabled the replacement timer and also its v3 redesign.
                            val isReplacementTimerEnabledByOmega =
                                rpcData.replacement_timer_options?.is_enabled == true
                            val isReplacementTimerV3Enabled =
                                isReplacementTimerEnabledByOmega && rpcData.replacement_timer_options?.v3_redesign_enabled == true
                            val showActivePulse =
                                item.isCriticalItem && isReplacementTimerV3Enabled

                            // A to-do row receives a ShopperMarkers entry only when this marker
                            // list is non-empty; otherwise its supplementalInfos stays empty.
                            val orderItemMarkers = ShoppingListTransformer.buildOrderItemMarkers(
                                showActivePulse,
                                true,
                                item.requiresSourcedImagery,
                                false,
                            )

                            val preferencePickerFlow = item.preferencePickerFlow
                            // The preferred-option callout is built only when the item has a
                            // preference picker flow and that flow carries a card note.
                            val itemAttributePreferenceCallout =
                                preferencePickerFlow?.shoppingListItemCardPreferredOptionNote
                            val preferredOptionNote =
                                if (preferencePickerFlow != null && itemAttributePreferenceCallout != null) {
                                    itemAttributePreferenceCallout.toInlineCalloutSpec(idsTransformer)
                                } else {
                                    null
                                }

                            builder.add(
                                ShoppingListItemModel.OrderItem(
                                    badgeIcon = delivery.badgeIcon(),
                                    identifier = identifierIconsId(delivery.batch_rank.toInt()),
                                    index = delivery.batch_rank.toInt(),
                                    item = item,
                                    showName = true,
                                    statusLabel = statusLabel,
                                    showIcon = isFirst,
                                    supplementalInfo = generateSupplementalInfo(
                                        item = item,
                                        i = supplementalCounts[item] ?: position,
                                    ),
                                    translationSpec = translationSpec,
                                    preferredOptionCallout = preferredOptionNote,
                                    supplementalInfos = if (orderItemMarkers.isEmpty()) emptyList() else listOf(
                                        OptionalFeature.ShopperMarkers(orderItemMarkers)
                                    ),
                                )
                            )
                        }
                        else -> {
                            builder.add(
                                ShoppingListItemModel.OrderAheadItem(
                                    icon = delivery.badgeIcon(),
                                    item = item,
                                    statusLabel = statusLabel,
                                    index = delivery.batch_rank.toInt(),
                                    showName = isFirst,
                                    translationSpec = translationSpec,
                                )
                            )
                        }
                    }
                    // Cleared after either kind of to-do row, so only the first one in the list
                    // shows its icon or name.
                    isFirst = false
                }
                else -> {
                    // Items waiting on the shopper's response take the change-row path; the
                    // redesigned row is used when available, and the classic OrderItemChangeToDo
                    // otherwise.
                    if (item.isPendingShopperResponse()) {
                        if (item.hasReplacementM1Redesign()) {
                            // The redesigned row needs the item from the last change; without it,
                            // the code falls through to the classic change row below.
                            val replacement = item.lastOrderItemChange?.item
                            if (replacement != null) {
                                val replacementCanceled =
                                    replacementRequestTypes.contains(item.lastOrderItemChange?.request)
                                val refundRequested =
                                    if (replacementCanceled) item.substitute else {
                                        null
                                    }

                                // Picks a label from the last request and the item's status. A
                                // refund request by the user gives "refund requested". TO_REFUND
                                // with a replacement request gives "replacement requested".
                                // REPLACED with a substitute and a replacement request gives
                                // "different replacement requested". Anything else gives no label.
                                val status =
                                    when {
                                        item.isPendingShopperResponse() -> {
                                            when {
                                                item.lastOrderItemChange?.request == ISOrderItemChange.Request.REFUND_REQUEST_BY_USER -> ImplR.string.item_change_refund_requested
                                                status == OrderItemStatus.TO_REFUND && item.lastOrderItemChange?.request == ISOrderItemChange.Request.REPLACEMENT_REQUEST_BY_USER -> ImplR.string.item_change_replacement_requested
                                                status == OrderItemStatus.REPLACED && item.substitute != null ->
                                                    if (item.lastOrderItemChange?.request == ISOrderItemChange.Request.REPLACEMENT_REQUEST_BY_USER) ImplR.string.item_change_different_replacement_requested else null
                                                else -> null
                                            }
                                        }
                                        else -> null
                                    }

                                builder.add(
                                    ShoppingListItemModel.RedesignOrderItemChange(
                                        replacement = replacement,
                                        item = item,
                                        refundRequested = refundRequested,
                                        pickingItemRow = item.substituteItemRow,
                                        status = status?.let { ResourceText(it) },
                                        index = delivery.batch_rank.toInt(),
                                        translationSpec = translationSpec,
                                    )
                                )
                                isFirst = false
                                // Returning ends this item's iteration so the classic change row
                                // below is not added as well.
                                return@forEachIndexed
                            }
                        }
                        val customerFirstNameWithLastInitial =
                            delivery.customer?.first_name_with_last_initial
                        // Builds text from the last request and the item's status. For example, a
                        // user refund request on a REPLACED item gives the remove-replacement text
                        // with the final item's name and the customer's name with last initial;
                        // unmatched pairs give null.
                        val status =
                            when (item.lastOrderItemChange?.request) {
                                ISOrderItemChange.Request.REPLACEMENT_REQUEST_BY_USER -> when (status) {
                                    OrderItemStatus.TO_REFUND -> {
                                        context.resources.getString(
                                            ImplR.string.sl_order_changes_refund,
                                            customerFirstNameWithLastInitial
                                        )
                                    }
                                    OrderItemStatus.REPLACED -> {
                                        context.resources.getString(
                                            ImplR.string.sl_order_changes_replacement,
                                            item.finalItem.displayName,
                                            customerFirstNameWithLastInitial
                                        )
                                    }
                                    else -> null
                                }
                                ISOrderItemChange.Request.REFUND_REQUEST_BY_USER -> when (status) {
                                    OrderItemStatus.REPLACED -> {
                                        context.resources.getString(
                                            ImplR.string.sl_order_changes_remove_replacement,
                                            item.finalItem.displayName,
                                            customerFirstNameWithLastInitial
                                        )
                                    }
                                    else -> null
                                }
                                else -> null
                            }

                        builder.add(
                            ShoppingListItemModel.OrderItemChangeToDo(
                                delivery.badgeIcon(),
                                delivery.batch_rank.toInt(),
                                item,
                                isFirst,
                                status,
                                translationSpec = translationSpec,
                            )
                        )
                        isFirst = false
                    } else {
                        // Items whose change is still waiting on the user become OrderItemChange
                        // rows with markers. This branch leaves isFirstCompleted unchanged.
                        if (ISOrderItemChange.ChangeStatus.USER_RESPONSE_PENDING == item.changeStatusForPendingChecks) {
                            val isReplacementTimerEnabledByOmega =
                                rpcData.replacement_timer_options?.is_enabled == true
                            val isReplacementTimerV3Enabled =
                                isReplacementTimerEnabledByOmega && rpcData.replacement_timer_options?.v3_redesign_enabled == true
                            val showActivePulse =
                                item.isCriticalItem && isReplacementTimerV3Enabled
                            // REPLACED items are passed false for this marker flag.
                            val shouldBuildOrderItemMarkers =
                                OrderItemStatus.REPLACED != status
                            // The replacement marker appears only on redesigned items that are
                            // REPLACED or TO_REFUND.
                            val showReplacementMarker =
                                item.hasReplacementM1Redesign() &&
                                    (OrderItemStatus.REPLACED == status || OrderItemStatus.TO_REFUND == status)
                            val orderItemMarkers = ShoppingListTransformer.buildOrderItemMarkers(
                                showActivePulse,
                                shouldBuildOrderItemMarkers,
                                false,
                                showReplacementMarker,
                            )

                            builder.add(
                                ShoppingListItemModel.OrderItemChange(
                                    badgeIcon = delivery.badgeIcon(),
                                    index = delivery.batch_rank.toInt(),
                                    item = item,
                                    statusLabel = statusLabel,
                                    supplementalInfo = generateSupplementalInfo(
                                        item = item,
                                        i = supplementalCounts[item] ?: position,
                                    ),
                                    translationSpec = translationSpec,
                                    supplementalInfos = if (orderItemMarkers.isEmpty()) emptyList() else listOf(
                                        OptionalFeature.ShopperMarkers(orderItemMarkers)
                                    )
                                )
                            )
                        } else {
                            when (status) {
                                OrderItemStatus.FOUND -> {
                                    // A FOUND item still to be shopped later gets no Rx number;
                                    // other FOUND items get one when they are Rx items.
                                    if (item.isToBeShoppedLater(includeLater)) {
                                        builder.add(
                                            ShoppingListItemModel.OrderItem(
                                                badgeIcon = delivery.badgeIcon(),
                                                identifier = identifierIconsId(delivery.batch_rank.toInt()),
                                                index = delivery.batch_rank.toInt(),
                                                item = item,
                                                statusLabel = statusLabel,
                                                showIcon = isFirstCompleted,
                                                supplementalInfo = null,
                                                translationSpec = translationSpec,
                                            )
                                        )
                                    } else {
                                        builder.add(
                                            ShoppingListItemModel.OrderItem(
                                                badgeIcon = delivery.badgeIcon(),
                                                identifier = identifierIconsId(delivery.batch_rank.toInt()),
                                                index = delivery.batch_rank.toInt(),
                                                item = item,
                                                statusLabel = statusLabel,
                                                showIcon = isFirstCompleted,
                                                supplementalInfo = generateSupplementalInfo(
                                                    item = item,
                                                    i = supplementalCounts[item] ?: position,
                                                ),
                                                translationSpec = translationSpec,
                                            )
                                        )
                                    }
                                }
                                else -> {
                                    builder.add(
                                        ShoppingListItemModel.OrderItemChange(
                                            badgeIcon = delivery.badgeIcon(),
                                            index = delivery.batch_rank.toInt(),
                                            item = item,
                                            statusLabel = statusLabel,
                                            supplementalInfo = generateSupplementalInfo(
                                                item = item,
                                                i = supplementalCounts[item] ?: position,
                                            ),
                                            translationSpec = translationSpec,
                                            supplementalInfos = emptyList(),
                                        )
                                    )
                                }
                            }
                            // Set only for completed rows, so only the first completed row shows
                            // its icon.
                            isFirstCompleted = false
                        }
                    }
                }
            }
        }
    }

    @Suppress("MagicNumber")
    private fun generateSupplementalInfo(
        item: ISOrderItem,
        i: Int,
    ): ItemSupplementalInfo? {
        // Only an isRxItem of exactly true gives info; false or null gives null. Position 0
        // becomes itemIndex 1.
        return when (item.isRxItem) {
            true -> {
                ItemSupplementalInfo(
                    itemIndex = i + 1,
                )
            }
            else -> null
        }
    }
    //endregion

    override fun buildPendingModels(
        todo: List<ISOrderItem>?,
        rpcData: GetScreenDetailsResponse,
        currentPickingDeliveries: List<PickingOrderDelivery>,
        error: String?,
        showFiltersToolTip: Boolean,
        translationResult: TranslationRepo.TranslationResult,
    ): List<ShoppingListItemModel> {
        val items = mutableListOf<ShoppingListItemModel>()
        // Deliveries whose customer has limited customer engagement; their first names go into the
        // info message, with an empty string for a missing name.
        val customersWithLCE =
            currentPickingDeliveries.filter { it.customer?.limited_customer_engagement == true }
        // This is true when no delivery has a limited-engagement customer, not when the item list
        // is empty.
        val isCartEmpty =
            customersWithLCE.isEmpty()

        val firstNames = customersWithLCE.map { it.customer?.first_name ?: "" }

        if (!isCartEmpty) {
            items.add(ShoppingListItemModel.InfoMessage(firstNames))
        }

        // With pending items, an optional timer banner comes first and then the rows. Without
        // them, an empty state is added only when there is also no info message.
        if (!todo.isNullOrEmpty()) {
            // True when there are more than two deliveries... correction: true when there is more
            // than one delivery. It is passed as showCustomerName, and since forceHeader is false,
            // headers appear only when several deliveries share the list.
            val isSingleCustomerDelivery = currentPickingDeliveries.size > 1
            if (rpcData.mapReplacementTimerVariant() != ReplacementTimerVariant.DISABLED) {
                addReplacementTimerEducation(builder = items, rpcData = rpcData)
            }
            addItems(
                items,
                rpcData,
                todo,
                isSingleCustomerDelivery,
                false,
                headerFlag = showFiltersToolTip,
                translationResult = translationResult,
            )
        } else if (isCartEmpty) {
            // A null error gives the generic no-pending-changes state; any error message selects
            // the per-customer state and also becomes its description.
            items.add(
                ShoppingListItemModel.EmptyState(
                    state = when (error) {
                        null -> EmptyState.State.NO_PENDING_CHANGES
                        else -> EmptyState.State.NO_PENDING_CHANGES_FOR_CUSTOMER
                    },
                    description = error
                )
            )
        }
        return items
    }

    //region buildTodoModels
    @Suppress("ReturnCount", "LongMethod")
    override fun buildTodoModels(
        todo: List<ISOrderItem>?,
        rpcData: GetScreenDetailsResponse,
        currentPickingDeliveries: List<PickingOrderDelivery>,
        selectedDeliveries: LinkedHashMap<Long, List<ISOrderItem>>,
        hasMoreTodoItems: Boolean,
        multicartServiceMessage: String?,
        allItemsInOrderCompleted: Boolean,
        isFilterSelected: Boolean,
        hasAddItem: Boolean,
        removedPreviously: Boolean,
        showFiltersToolTip: Boolean,
        replacedPreviously: Boolean,
        translationResult: TranslationRepo.TranslationResult,
    ): List<ShoppingListItemModel> {
        val items = mutableListOf<ShoppingListItemModel>()

        // The bypass options are read only from the first delivery; later deliveries' options are
        // ignored.
        val bypassCheckoutOptions = currentPickingDeliveries.firstOrNull()
            ?.picking_options
            ?.bypass_checkout_options
        if (bypassCheckoutOptions != null) {
            val title = bypassCheckoutOptions.bypass_information_header_title
            val description = bypassCheckoutOptions.bypass_information_header_description
            // The header row needs a non-empty title or description. The sheet is attached when
            // any sheet field is present, even an empty title string.
            if (!title.isNullOrEmpty() || !description.isNullOrEmpty()) {
                val header = BypassInformationalHeader(
                    title = title,
                    description = description,
                )

                val sheetTitle =
                    bypassCheckoutOptions.bypass_information_sheet_title
                val sheetDescription =
                    bypassCheckoutOptions.bypass_information_sheet_description
                val sheetSteps =
                    bypassCheckoutOptions.bypass_information_sheet_steps

                val hasSheetContent =
                    sheetTitle != null ||
                        sheetDescription != null ||
                        !sheetSteps.isNullOrEmpty()

                val sheet = when {
                    hasSheetContent -> BypassInformationalSheet(
                        title = sheetTitle,
                        subtitle = sheetDescription,
                        steps = sheetSteps,
                    )
                    else -> null
                }

                items += ShoppingListItemModel.BypassCheckoutHeader(
                    header = header,
                    sheet = sheet,
                )
            }
        }

        // Keeps pickup-type deliveries whose encoding parses into a known barcode; one result
        // gives a single pickup row, two or more give the multi-delivery row, and none gives
        // nothing.
        val pickupBarcodes = currentPickingDeliveries.filter {
            it.barcode?.type == Barcode.BarcodeType.BARCODE_TYPE_PICKUP
        }.mapNotNull {
            getBarcodeForRpcDelivery(it)
        }
        if (pickupBarcodes.size > 1) {
            items.add(
                ShoppingListItemModel.PickupBarcodeMultiDelivery(
                    title = R.string.sl_pickup_barcode_title,
                    subtitle = R.string.sl_pickup_barcode_multi_batch_subtitle,
                    pickupBarcodes = pickupBarcodes
                )
            )
        } else if (pickupBarcodes.size == 1) {
            items.add(ShoppingListItemModel.PickupBarcode(pickupBarcodes.first()))
        }

        val customersWithLCE =
            currentPickingDeliveries.filter { it.customer?.limited_customer_engagement == true }
        // The service message is shown only once no further to-do items remain and at least one
        // customer has limited engagement.
        val showInfoMessageWithCustomerList =
            customersWithLCE.isNotEmpty() && hasMoreTodoItems.not()

        val firstNames = customersWithLCE.map { it.customer?.first_name ?: "" }

        if (showInfoMessageWithCustomerList) {
            items.add(ShoppingListItemModel.ServiceMessage(firstNames))
        }

        // A mixed-cart header is added when a delivery is an Rx delivery and is explicitly not
        // Rx-only; a null is_rx_only does not count.
        if (currentPickingDeliveries.any { delivery -> delivery.picking_options?.is_rx_delivery == true && delivery.picking_options?.is_rx_only == false }) {
            items.add(ShoppingListItemModel.MixedCartHeader())
        }

        // Items are grouped by header name with headers forced on, then followed by the cancel
        // buttons and the add-item button.
        if (!todo.isNullOrEmpty()) {
            if (rpcData.mapReplacementTimerVariant() != ReplacementTimerVariant.DISABLED) {
                addReplacementTimerEducation(builder = items, rpcData = rpcData)
            }
            addItems(
                items,
                rpcData,
                todo,
                showCustomerName = false,
                forceHeader = true,
                headerFlag = showFiltersToolTip,
                translationResult = translationResult,
                groupByHeaderName = true,
            )
            addCancelDeliveryButtons(items, currentPickingDeliveries, selectedDeliveries)
            addNewItemButton(items, currentPickingDeliveries, multicartServiceMessage)
        } else {
            val totalOrderCount = currentPickingDeliveries.size
            val cancelableDeliveryCount =
                currentPickingDeliveries.count { it.isDeliveryCancelable(selectedDeliveries) }

            // True when any delivery lacks an explicit can_add_to_order of true, including
            // deliveries with no options at all.
            val disabledToAddItems =
                currentPickingDeliveries.any { it.picking_options?.add_to_order_options?.can_add_to_order != true }

            // With nothing cancelable, the empty state is chosen in order. For example, hasAddItem
            // with everything completed and every delivery able to add gives
            // ALL_DONE_WITH_PICK_LATER; with no flags set, it falls to
            // DONE_PICKING_FOR_A_CUSTOMER.
            if (cancelableDeliveryCount == 0) {
                val emptyState = when {
                    hasAddItem && allItemsInOrderCompleted ->
                        when {
                            disabledToAddItems.not() -> State.ALL_DONE_WITH_PICK_LATER
                            else -> State.ALL_DONE_WITH_PICK_LATER_WITHOUT_ADD
                        }
                    disabledToAddItems && allItemsInOrderCompleted -> State.ALL_DONE_WITHOUT_ACTION
                    allItemsInOrderCompleted && isFilterSelected.not() -> State.ALL_DONE
                    allItemsInOrderCompleted && isFilterSelected -> State.ALL_DONE_FILTER_SELECTED
                    else -> State.DONE_PICKING_FOR_A_CUSTOMER
                }
                items.add(
                    ShoppingListItemModel.EmptyState(
                        state = emptyState,
                        description = multicartServiceMessage,
                    )
                )
            } else if (totalOrderCount == 1 && cancelableDeliveryCount == 1) {
                // For a lone cancelable order, the refunded-all variant depends on history.
                // Removed and replaced gives the top-up state. Removed alone gives get-help.
                // Otherwise the ability to add items decides.
                when {
                    removedPreviously && replacedPreviously -> {
                        items.add(
                            ShoppingListItemModel.EmptyState(
                                state = State.REFUNDED_ALL_ITEMS_TOP_UP,
                                description = null,
                            )
                        )
                    }
                    removedPreviously -> {
                        items.add(
                            ShoppingListItemModel.EmptyState(
                                state = State.REFUNDED_ALL_ITEMS_GET_HELP,
                                description = null,
                            )
                        )
                    }
                    disabledToAddItems -> {
                        items.add(
                            ShoppingListItemModel.EmptyState(
                                state = State.REFUNDED_ALL_ITEMS_WITHOUT_ADD,
                                description = multicartServiceMessage,
                            )
                        )
                    }
                    else -> {
                        items.add(
                            ShoppingListItemModel.EmptyState(
                                state = State.REFUNDED_ALL_ITEMS,
                                description = multicartServiceMessage,
                            )
                        )
                    }
                }
                // a single cancelable order with nothing left to pick gets a cancel button
                val delivery = currentPickingDeliveries.first()
                if (delivery.isDeliveryCancelable(selectedDeliveries)) {
                    items.add(
                        ShoppingListItemModel.BottomCancelOrderButton(
                            delivery.order_delivery_id,
                            delivery.customer?.first_name
                        )
                    )
                }
            } else if (totalOrderCount > 1) {
                // With several orders and at least one cancelable, the empty list shows cancel
                // buttons and the add-item option instead of an empty state.
                addCancelDeliveryButtons(items, currentPickingDeliveries, selectedDeliveries)
                addNewItemButton(items, currentPickingDeliveries, multicartServiceMessage)
            } else {
                val emptyState = State.ALL_DONE
            }
        }
        return items
    }

    private fun getBarcodeForRpcDelivery(delivery: PickingOrderDelivery): PickingBarcode? {
        // Returns null when the delivery has no barcode encoding or when its encoding key matches
        // no BarcodeEncoding. A new bitmap is encoded on every call.
        return delivery.barcode?.encoding
            ?.let { encoding ->
                val parsedEncoding =
                    BarcodeEncoding.values()
                        .firstOrNull { barcodeEncoding -> barcodeEncoding.key == encoding.encoding }
                val encodingString = encoding.value_
                if (parsedEncoding != null) {
                    // The encoded value fills both string fields of the tracking barcode.
                    val barcode = ISTrackingBarcode(parsedEncoding, encodingString, encodingString)
                    val bitmap =
                        barcodeImageEncoder.encodeAsBitmap(encoding = parsedEncoding, hints = null, barcode = encodingString)
                    PickingBarcode(
                        deliveryId = delivery.order_delivery_id,
                        deliveryBadgeLabel = BadgeUtils.BADGE_LABELS_FOR_DELIVERY_RANK[(delivery.batch_rank.toInt() - 1).coerceAtLeast(0)],
                        barcode = barcode,
                        barcodeBitmap = bitmap
                    )
                } else {
                    null
                }
            }
    }

    private fun addNewItemButton(
        builder: MutableList<ShoppingListItemModel>,
        list: List<PickingOrderDelivery>,
        multicartServiceMessage: String?
    ) {
        // find first non-null addItemsWarningBanner
        val addItemsWarningBanner: String? =
            list
                .mapNotNull { it.picking_options?.add_to_order_options?.banner_message }
                .firstOrNull()

        // A warning banner, when present, replaces the add-item row. Only the first non-null
        // banner is tested, so if it is empty the add-item check runs instead. The add-item row is
        // added once no matter how many deliveries allow adding.
        when {
            // if addItemsWarningBanner is present, show only that
            addItemsWarningBanner.isNotEmptyNorNull() ->
                builder.add(ShoppingListItemModel.AddItemWarningBanner(addItemsWarningBanner!!))

            // else if ANY delivery has addItemsEnabled - don't add duplicate AddItemModel
            list.any { delivery ->
                delivery.picking_options?.add_to_order_options?.can_add_to_order == true
            } -> {
                // The row is disabled while offline, and the multicart message becomes its error
                // text.
                builder.add(
                    ShoppingListItemModel.AddItem(
                        addItemsEnabled = !offlineApi.isOffline,
                        errorMessage = multicartServiceMessage
                    )
                )
            }
        }
    }
    //endregion

    override fun buildDoneModels(
        todo: List<ISOrderItem>?,
        rpcData: GetScreenDetailsResponse,
        currentPickingDeliveries: List<PickingOrderDelivery>,
        error: String?,
        allItemsInOrderCompleted: Boolean,
        showFiltersToolTip: Boolean,
        translationResult: TranslationRepo.TranslationResult,
    ): List<ShoppingListItemModel> {
        val items = mutableListOf<ShoppingListItemModel>()

        // A null error gives the generic no-items state; an error selects the per-customer state
        // and becomes its description.
        if (todo.isNullOrEmpty()) {
            items.add(
                ShoppingListItemModel.EmptyState(
                    state = when (error) {
                        null -> State.NO_ITEMS_FOUND
                        else -> State.NO_ITEMS_FOUND_FOR_CUSTOMER
                    },
                    description = error,
                )
            )
        } else {
            // Customer headers are shown only when more than one delivery is present, because
            // forceHeader is false.
            val isSingleCustomerDelivery = currentPickingDeliveries.size > 1
            // includeLater follows allItemsInOrderCompleted and is passed to each item's
            // shop-later check when its label and row are chosen.
            addItems(
                items,
                rpcData,
                todo,
                isSingleCustomerDelivery,
                false,
                includeLater = allItemsInOrderCompleted,
                headerFlag = showFiltersToolTip,
                translationResult = translationResult,
            )
        }

        return items
    }

    override fun buildRxDoneModels(
        todo: List<ISOrderItem>?,
        rpcData: GetScreenDetailsResponse,
        currentPickingDeliveries: List<PickingOrderDelivery>,
        supplementalInfo: Map<ISOrderItem, Int>,
        error: String?,
        showFiltersToolTip: Boolean,
        translationResult: TranslationRepo.TranslationResult,
    ): List<ShoppingListItemModel> {
        val items = mutableListOf<ShoppingListItemModel>()

        if (todo.isNullOrEmpty()) {
            items.add(
                ShoppingListItemModel.EmptyState(
                    state = when (error) {
                        null -> State.NO_RX_ITEMS_FOUND
                        else -> State.NO_RX_ITEMS_FOUND_FOR_CUSTOMER
                    },
                    description = error,
                )
            )
        } else {
            val isSingleCustomerDelivery = currentPickingDeliveries.size > 1
            // Same as the done tab but with the caller's supplemental counts, so Rx rows keep
            // their numbering rather than using their sorted position.
            addItems(
                items,
                rpcData,
                todo,
                isSingleCustomerDelivery,
                forceHeader = false,
                supplementalCounts = supplementalInfo,
                headerFlag = showFiltersToolTip,
                translationResult = translationResult,
            )
        }

        return items
    }

    @Suppress("LongMethod", "ComplexMethod")
    override fun buildRxTodoModels(
        todo: List<ISOrderItem>?,
        rpcData: GetScreenDetailsResponse,
        currentPickingDeliveries: List<PickingOrderDelivery>,
        selectedDeliveries: LinkedHashMap<Long, List<ISOrderItem>>,
        supplementalInfo: Map<ISOrderItem, Int>,
        multicartServiceMessage: String?,
        allItemsInOrderCompleted: Boolean,
        isFilterSelected: Boolean,
        showFiltersToolTip: Boolean,
        translationResult: TranslationRepo.TranslationResult,
    ): List<ShoppingListItemModel> {
        val items = mutableListOf<ShoppingListItemModel>()

        if (!todo.isNullOrEmpty()) {
            // Rx barcodes come before the rows. One Rx delivery gets a single barcode row; several
            // get the multi-delivery row, added only if at least one encoding parses.
            currentPickingDeliveries.filter { it.barcode?.type == Barcode.BarcodeType.BARCODE_TYPE_RX }
                .takeIf { it.isNotEmpty() }
                ?.let {
                    if (it.size == 1) {
                        val delivery = it.first()
                        // In the single-delivery row, the parsed encoding may be null when the key
                        // is unknown; the raw value is passed along regardless.
                        val parsedEncoding = delivery.barcode
                            ?.encoding
                            ?.let { encoding ->
                                BarcodeEncoding.values()
                                    .firstOrNull { barcodeEncoding -> barcodeEncoding.key == encoding.encoding }
                            }
                        val encoding = delivery.barcode?.encoding?.value_
                        // Counts this delivery's Rx items among the selected deliveries. Exactly 1
                        // picks the single-prescription subtitle; any other count, including null
                        // for an unselected delivery, picks the multi subtitle.
                        val rxCount = selectedDeliveries[delivery.order_delivery_id]
                            ?.filter { order -> order.isRxItem == true }
                            ?.sortedBy { order -> order.item.displayName }
                            ?.size
                        val rxSubtitle = when (rxCount) {
                            1 -> ImplR.string.is_batchPicking_rx_header_single_batch_single_prescription_description_v2
                            else -> ImplR.string.is_batchPicking_rx_header_single_batch_multi_prescriptions_description_v2
                        }

                        items.add(
                            ShoppingListItemModel.PickupRxBarcode(
                                id = delivery.order_delivery_id,
                                title = ImplR.string.is_batchPicking_rx_header_title,
                                subtitle = rxSubtitle,
                                barcodeEncoding = parsedEncoding,
                                barcodeValue = encoding
                            )
                        )
                    } else {
                        val rxBarcodes = it.mapNotNull { delivery ->
                            getBarcodeForRpcDelivery(delivery)
                        }.takeIf { barcodes -> barcodes.isNotEmpty() }

                        rxBarcodes?.let { pickingBarcodes ->
                            items.add(
                                ShoppingListItemModel.PickupBarcodeMultiDelivery(
                                    title = ImplR.string.is_batchPicking_rx_header_title,
                                    subtitle = ImplR.string.is_batchPicking_rx_header_multi_batch_description_v2,
                                    pickupBarcodes = pickingBarcodes
                                )
                            )
                        }
                    }
                }

            // Builds one list of label/value pairs per delivery that has Rx picking info;
            // deliveries whose infos are null are dropped, though they still count toward the
            // single-or-multi subtitle.
            currentPickingDeliveries.filter {
                it.picking_options?.rx_picking_info != null
            }.takeIf { it.isNotEmpty() }?.let { list ->
                val rxRpcData = list.mapNotNull { delivery ->
                    delivery.picking_options
                        ?.rx_picking_info
                        ?.infos
                        ?.map { info -> RxPickingProcessInfo(info.label, info.value_) }
                }

                val rxSubtitle = if (list.size == 1) ImplR.string.is_batchPicking_rx_header_single_customer_info_description_v2 else ImplR.string.is_batchPicking_rx_header_multi_customer_info_description_v2
                items.add(
                    ShoppingListItemModel.PickupRxBarcodePresentInfoDelivery(
                        title = ImplR.string.is_batchPicking_rx_header_title,
                        subtitle = rxSubtitle,
                        rxBarcodes = rxRpcData
                    )
                )
            }
            val isSingleCustomerDelivery = false
            // With showCustomerName and forceHeader both false, every header is suppressed, so the
            // Rx rows form a flat list in the Rx sort order.
            addItems(
                items,
                rpcData,
                todo,
                isSingleCustomerDelivery,
                false,
                supplementalCounts = supplementalInfo,
                headerFlag = showFiltersToolTip,
                translationResult = translationResult,
                groupByHeaderName = true,
                useRxSorting = true,
            )
        } else {
            // Without items, a finished order with no filter shows ALL_RX_DONE, a finished order
            // with a filter shows the filtered variant, and an unfinished one shows the
            // per-customer done state.
            val emptyState = when {
                allItemsInOrderCompleted && isFilterSelected.not() -> State.ALL_RX_DONE
                allItemsInOrderCompleted && isFilterSelected -> State.ALL_RX_DONE_FILTER_SELECTED
                else -> State.DONE_RX_PICKING_FOR_A_CUSTOMER
            }
            items.add(
                ShoppingListItemModel.EmptyState(
                    state = emptyState,
                    description = multicartServiceMessage,
                )
            )
        }
        return items
    }

    private fun addReplacementTimerEducation(
        builder: MutableList<ShoppingListItemModel>,
        rpcData: GetScreenDetailsResponse,
    ) {
        val isReplacementTimerV3Enabled =
            rpcData.replacement_timer_options?.v3_redesign_enabled == true
        val titleRpc =
            rpcData.replacement_timer_options
                ?.shopping_list_timer_advisory_title
                ?.takeIf { title -> title.isNotBlank() }
        val subtitleRpc =
            rpcData.replacement_timer_options
                ?.shopping_list_timer_advisory_description
                ?.takeIf { description -> description.isNotBlank() }
        // The server's text is used only when the v3 redesign is on and the text is not blank;
        // title and subtitle fall back independently. For example, v3 on with a title but a blank
        // description gives a server title and a resource subtitle.
        val title: TextSpec =
            if (isReplacementTimerV3Enabled &&
                titleRpc != null
            ) {
                ValueText(titleRpc)
            } else {
                ResourceText(R.string.replacement_timer_education_title)
            }
        val subtitle: TextSpec =
            if (isReplacementTimerV3Enabled &&
                subtitleRpc != null
            ) {
                ValueText(subtitleRpc)
            } else {
                ResourceText(R.string.replacement_timer_education_subtitle)
            }

        builder.add(
            ShoppingListItemModel.ReplacementTimerEducationBanner(
                titleSpec = title,
                subtitleSpec = subtitle
            )
        )
    }

    internal fun getCustomerFirstName(
        orderDeliveryId: Long?,
        deliveries: List<PickingOrderDelivery>,
    ): String? {
        // A null id matches no delivery, so the result is null; otherwise the first delivery with
        // that id supplies the customer's first name.
        return deliveries.firstOrNull {
            orderDeliveryId != null && it.order_delivery_id == orderDeliveryId
        }?.customer?.first_name
    }

    /**
     * One combined emission's inputs. Its fields match createPickingItems' parameters, apart from
     * the grouped item lists.
     */
    data class Data(
        val batch: ISBatch,
        val seenLCEMessage: Boolean,
        val currentPickingDeliveries: List<ISOrderDelivery>,
        val selectedFilter: DeliveryFilter,
        val shoppingMode: ShoppingListUIMode,
        val metaWithPicking: OmegaStatePicking.MetaPicking?,
        val rpcData: GetScreenDetailsResponse,
        val showAddOnItemToolTip: Boolean,
        val translationResult: TranslationRepo.TranslationResult,
    )
}
