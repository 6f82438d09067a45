/*
 * Turns one loaded item-details payload into the item details screen's results. It builds the
 * shelf-photo section, the title/size/price summary, the status label, the picking tag, the
 * replacement item views and the buttons, and packs them into one ScreenLoad view state. The VM
 * supplies transformer, helper and experiment state, and every callback built here sends user
 * actions back through vm.processInput. As side effects it tracks a shelf-photo display event and
 * evaluates feature experiments. The returned Observable emits the ScreenLoad first, then the
 * optional orientation effects, and ends with a pick-to-light flash effect.
 */
package com.instacart.shopper.picking.item.details

import android.text.Html
import com.instacart.design.atoms.TextColor
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.rows.specs.ContentRowSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.roulette.Features
import com.instacart.roulette.RouletteClient
import com.instacart.shopper.analytics.structured.StructuredEventCorePickingShelfPhotos
import com.instacart.shopper.composite_text.spanned.parseAsHtmlRichText
import com.instacart.shopper.data.orderitem.CostUnit
import com.instacart.shopper.data.orderitem.ISOrderItem.OrderItemStatus.FOUND
import com.instacart.shopper.data.orderitem.ISOrderItem.OrderItemStatus.REPLACED
import com.instacart.shopper.data.orderitem.ISOrderItem.OrderItemStatus.TO_REFUND
import com.instacart.shopper.data.rpc.toAttributedTextSpec
import com.instacart.shopper.ext.CollectionExt
import com.instacart.shopper.ids.compose.identifierIconsId
import com.instacart.shopper.ids.shopper.item.FulfillmentItemSpec
import com.instacart.shopper.ids.shopper.item.FulfillmentTitleTextSpec
import com.instacart.shopper.ids.shopper.item.label.LabelLayoutSpec
import com.instacart.shopper.images.BoundingBox
import com.instacart.shopper.images.BoundingBoxNetworkImage
import com.instacart.shopper.images.ImageDimensions
import com.instacart.shopper.picking.flows.navigation.core.hasReplacementM1Redesign
import com.instacart.shopper.picking.item.ActionsVisibility
import com.instacart.shopper.picking.item.details.impl.R
import com.instacart.shopper.picking.ui.components.TagSpec
import com.instacart.shopper.picking.ui.components.toCompactItemSpec
import com.instacart.shopper.picking.ui.components.toPreferenceOptionSpec
import com.instacart.shopper.picking.utils.buildDisplayQuantityString
import com.instacart.shopper.picking.utils.detailedDisplaySize
import com.instacart.shopper.picking.utils.formattedDisplayName
import com.instacart.shopper.picking.utils.getFormattedDisplayName
import com.instacart.shopper.picking.utils.getPartialWeightString
import com.instacart.shopper.picking.utils.qtyString
import com.instacart.shopper.picking.utils.rxOrderItemIndex
import com.instacart.shopper.picking.utils.toFulfillmentItemSpec
import com.instacart.shopper.shelf.photo.ShelfPhotoBoundingBox
import com.instacart.shopper.shelf.photo.ShelfPhotoItemIdentifier
import com.instacart.shopper.shelf.photo.ShelfPhotoSectionSpec
import com.instacart.shopper.shelf.photo.ShelfPhotoViewerData
import com.instacart.shopper.shelf.photo.ShelfPhotoViewerRoute
import io.reactivex.rxjava3.core.Observable
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Acts as a function from (load data, orientation strings, show-sheet flag) to a stream of
 * results, so the VM can call it like a lambda on every load; it holds no state of its own beyond
 * the VM reference.
 */
internal class ItemDetailsLoadMapper(private val vm: ItemDetailsVM) :
    (ItemDetailsData, List<String>, Boolean) -> Observable<ItemDetailsResult> {
    /**
     * Runs once per load and rebuilds every spec from scratch; the analytics event below fires
     * again on each call, so repeated loads track repeated shelf-photo displays.
     */
    override fun invoke(
        loadData: ItemDetailsData,
        orientations: List<String>,
        showOrientationSheet: Boolean
    ): Observable<ItemDetailsResult> {
        val orderItem = loadData.orderItem

        // Defers the click to the VM as a ShelfPhotoClick event instead of navigating here, so the
        // viewer's route and analytics name travel with the event.
        val onOpenShelfPhotoViewer: (ShelfPhotoViewerRoute, String?) -> Unit = { route, eventName ->
            vm.processInput(ItemDetailsEvent.ShelfPhotoClick(route, eventName))
        }
        val shelfPhotos = orderItem.storeViewFeatures?.shelfPhotos
        val embeddedShelfImage = shelfPhotos?.embeddedShelfImage
        val image = embeddedShelfImage?.image
        // The section exists only when shelf photos, the embedded image and its image data are all
        // present; if any is missing the spec is null and no display event is tracked below.
        val shelfPhotoSectionSpec =
            if (shelfPhotos != null && embeddedShelfImage != null && image != null) {
                val shelfPhotoText = shelfPhotos.view
                val expandedImage = embeddedShelfImage.expandedImage
                val expandedImageData = expandedImage?.image
                // The full-screen viewer needs the expanded image and its data; without them the
                // route is null, which also leaves onOpenViewer null, so the embedded photo cannot
                // be tapped open.
                val viewerRoute =
                    if (expandedImage != null && expandedImageData != null) {
                        ShelfPhotoViewerRoute(
                            ShelfPhotoViewerData(
                                title = shelfPhotoText?.title,
                                imageUrl = expandedImageData.url,
                                imageWidth = expandedImageData.width,
                                imageHeight = expandedImageData.height,
                                boundingBoxes = ArrayList(expandedImageData.productBoundingBoxes.map {
                                    // Coordinates are copied unchanged into the viewer's own box
                                    // type, so the viewer draws the same product regions as the
                                    // expanded image data.
                                    ShelfPhotoBoundingBox(
                                        x = it.x,
                                        y = it.y,
                                        width = it.width,
                                        height = it.height
                                    )
                                }),
                                expandedDisplayEventName = expandedImage.analyticsEventName.takeUnless { it.isNullOrEmpty() },
                                itemIdentifier = ShelfPhotoItemIdentifier(
                                    vm.transformer.batchId.value,
                                    vm.transformer.deliveryId,
                                    vm.transformer.orderItemId,
                                    orderItem.orderItemId
                                )
                            )
                        )
                    } else null

                // The button overlay feeds both the overlay text on the photo and the analytics
                // name sent when the viewer is opened.
                val editButton = shelfPhotoText?.buttonOverlay
                // Null and empty names both collapse to null, so the click event carries an event
                // name only when one is really set.
                val onOpenViewerAnalyticsName =
                    editButton?.analyticsEventName.takeUnless { it.isNullOrEmpty() }
                val onOpenViewer: (() -> Unit)? =
                    if (viewerRoute != null) {
                        { onOpenShelfPhotoViewer(viewerRoute, onOpenViewerAnalyticsName) }
                    } else null

                ShelfPhotoSectionSpec(
                    title = shelfPhotoText?.title?.toAttributedTextSpec(vm.transformer.idsTransformer),
                    subtitle = shelfPhotoText?.subtitle?.toAttributedTextSpec(vm.transformer.idsTransformer),
                    image = BoundingBoxNetworkImage(
                        url = image.url,
                        imageDimensions = ImageDimensions(image.width, image.height),
                        overlayBoundingBoxes = image.productBoundingBoxes.map {
                            // Maps the source box into top/left form: y becomes top and x becomes
                            // left, while width and height pass through.
                            BoundingBox(
                                top = it.y,
                                left = it.x,
                                width = it.width,
                                height = it.height
                            )
                        }
                    ),
                    overlayText = editButton?.text?.toAttributedTextSpec(vm.transformer.idsTransformer),
                    embeddedDisplayEventName = embeddedShelfImage.analyticsEventName
                        .takeUnless { it.isEmpty() },
                    onOpenViewer = onOpenViewer
                )
            } else null

        // Tracking happens only when the embedded image has a non-empty event name; it uses the
        // VM's own batch, delivery and order item ids next to the loaded order item's id.
        shelfPhotoSectionSpec?.embeddedDisplayEventName?.let { eventName ->
            vm.shelfPhotoAnalytics.analyticsApi.trackEvent(
                StructuredEventCorePickingShelfPhotos(
                    vm.batchId.value,
                    vm.deliveryId,
                    orderItem.orderItemId,
                    vm.orderItemId,
                    eventName
                )
            )
        }

        // Enabled only for replacement display types whose experiment variant is anything other
        // than "CONTROL"; because && short-circuits, the experiment is not evaluated for
        // non-replacement items.
        val hasRatingProtection =
            loadData.displayItemType.isReplacementItem() &&
                    vm.ratingProtectionRoulette.client
                        .evaluate(Features.newExperiment("ful_shopper_instore_rating_protection")) != "CONTROL"
        // Batch icons show only when more than one delivery is being picked at once; for example,
        // one current delivery id gives null and no icon anywhere.
        val batchIcons = loadData.deliveryData.batchRank.identifierIconsId()
            .takeIf { loadData.deliveryData.currentPickingDeliveryIds.size > 1 }
        val hasItemDetailsOptimizations = vm.itemDetailRoulette.hasItemDetailsOptimizations()
        // With optimizations on, the icons move from the overlay badge to pinned content, so at
        // most one of the two is set and both are null when there are no batch icons.
        val identifierIcons = if (hasItemDetailsOptimizations) null else batchIcons
        val pinnedContentSpec =
            if (hasItemDetailsOptimizations && batchIcons != null) PinnedContentSpec(batchIcons) else null

        // Name, size and price of the displayed item
        val itemRowBuilder = vm.uiDataHelper.itemRowBuilder
        val displayItem = loadData.displayItem
        val displayItemType = loadData.displayItemType
        // A customer-ordered item that has been replaced is drawn in the secondary color to set it
        // apart from its replacement.
        val color = if (
            orderItem.status == REPLACED && displayItemType.isCustomerOrderedItem()
        ) TextColor.SECONDARY else TextColor.PRIMARY
        val isRxItem = orderItem.isRxItem == true
        // Prescription items get no size text. Otherwise the first non-null value wins: the
        // ordered item's detailed size for a variable customer-ordered item, then the display
        // item's detailed size when it is variable, then its plain display size with "~ " removed.
        val sizeText: String? = if (!isRxItem) {
            // The plain display size is used only for a normal item that neither the user nor the
            // shopper added and that has no unit configurations.
            val showDisplaySize = !displayItem.isUserAdded && !displayItem.isShopperAdded &&
                    !CollectionExt.isNotEmptyNorNull(orderItem.unitConfigurations) &&
                    displayItem.isNormal()
            orderItem.detailedDisplaySize(itemRowBuilder.res, true, false)
                .takeIf { orderItem.item.isVariableItem() && displayItemType.isCustomerOrderedItem() }
                ?: itemRowBuilder.detailedDisplaySize(displayItem).takeIf { displayItem.isVariableItem() }
                ?: displayItem.displaySize?.replace("~ ", "").takeIf { showDisplaySize }
        } else null
        // Price shows only with the item-details optimization; a cost per unit of exactly 0.0
        // yields no price text at all.
        val priceText: String? = if (itemRowBuilder.itemDetailsRoulette.hasItemDetailsOptimizations()) {
            displayItem.takeUnless { it.costPricePerUnit == 0.0 }?.let { item ->
                val cost = itemRowBuilder.currencyUtil.formatCost(item.costPricePerUnit, item.currency)
                // An unknown unit shows the bare cost, EACH uses the "each" string, and any other
                // unit is formatted with the unit's own value string.
                when (item.costUnit) {
                    CostUnit.UNKNOWN -> cost
                    CostUnit.EACH -> itemRowBuilder.res.getString(R.string.text_price_each, cost)
                    else -> itemRowBuilder.res.getString(R.string.text_price_per_unit, cost, item.costUnit.value)
                }
            }
        } else null
        // Both parts are joined through one string resource and parsed as HTML; size alone is also
        // parsed as HTML, while price alone is used as plain text.
        val sizeAndPrice: RichTextSpec? = when {
            sizeText != null && priceText != null -> itemRowBuilder.res
                .getString(R.string.item_details_size_and_price, sizeText, priceText)
                .parseAsHtmlRichText()
            sizeText != null -> sizeText.parseAsHtmlRichText()
            priceText != null -> ValueText(priceText)
            else -> null
        }
        val customerChoiceReplacement = loadData.customerChoiceReplacement
        // A replacement title comes from the customer's chosen replacement only for
        // CUSTOMER_SELECTED_REPLACEMENT: with quantity above 0.0 it renders an HTML quantity
        // string, otherwise the item's name. Every other replacement case, or a null chosen item,
        // falls back to the display item's formatted name. Prescription items show an indexed
        // prescription label instead of a name.
        val title: CharSequence = when {
            displayItemType.isReplacementItem() -> customerChoiceReplacement
                ?.takeIf { displayItemType == DisplayItemType.CUSTOMER_SELECTED_REPLACEMENT }
                ?.let { replacement ->
                    val quantity = replacement.quantity
                    // The chosen replacement's item may be null here, and that null reaches the
                    // elvis fallback below.
                    replacement.item?.let { item ->
                        if (quantity > 0.0) Html.fromHtml(
                            buildDisplayQuantityString(itemRowBuilder.res, item, item.qtyString(quantity)),
                            0,
                            null,
                            null
                        ) else item.displayName
                    }
                } ?: displayItem.getFormattedDisplayName()

            // The index comes from this item's position among the delivery's order items, so
            // titles number prescriptions instead of naming them.
            isRxItem -> itemRowBuilder.res.getString(
                R.string.item_details_prescription_post_arg_1,
                orderItem.rxOrderItemIndex(loadData.deliveryData.orderItems).toString()
            )

            else -> orderItem.formattedDisplayName(itemRowBuilder.res)
        }
        // The branch order matters: the customer-selected case needs a non-null choice, and when
        // the choice is missing it falls through to the later checks or the default built from the
        // order item.
        val titleTextSpec = when {
            displayItemType.isCustomerSelectedReplacement() && customerChoiceReplacement != null ->
                FulfillmentTitleTextSpec(customerChoiceReplacement.item.displayName, null).apply {
                    displayQuantity = with(FulfillmentTitleTextSpec) {
                        customerChoiceReplacement.item.qtyString(customerChoiceReplacement.quantity)
                    }
                    tags = customerChoiceReplacement.item.tags
                    // A null variant list becomes empty, so the spec never holds null variants.
                    variants = customerChoiceReplacement.item.variants?.map { it.value } ?: emptyList()
                }

            displayItemType.isRecommendedReplacement() ->
                FulfillmentTitleTextSpec(orderItem, null, displayItem)

            displayItemType.isUnfoundOrPartialReplacement() ->
                FulfillmentTitleTextSpec(displayItem, loadData.replacementQuantity)

            else -> FulfillmentTitleTextSpec(orderItem, null)
        }
        // The summary row carries both the plain title and the structured title spec, plus the
        // size/price text and the color chosen above.
        val summary = NameAndSizeRowSpec(title, titleTextSpec, sizeAndPrice, color)

        val preferencePickerFlow = loadData.orderItem.preferencePickerFlow
        // Finds the preference option whose value matches the customer's selection and keeps its
        // view; with no flow, no selection or no match the result is null and no preference row
        // appears.
        val customerSelectedPreference =
            preferencePickerFlow?.customerSelectedPreference?.let { selectedPreference ->
                preferencePickerFlow.preferenceOptions
                    .firstOrNull { it.preferenceValue == selectedPreference.preferenceValue }
                    ?.view
            }
        val itemSummarySpec = ItemSummarySpec(
            summary,
            customerSelectedPreference?.toPreferenceOptionSpec(itemRowBuilder.idsTransformer)
        )
        val infoRows = vm.uiDataHelper.itemRowBuilder.buildInfoRows(loadData)
        val detailSectionRows = vm.uiDataHelper.buildDetailRows(loadData) { vm.processInput(it) }
        // Section buttons appear only with SHOW_ALL; the other two visibility modes produce an
        // empty list rather than null.
        val sectionRows = when (loadData.actionsVisibility) {
            ActionsVisibility.HIDE_ALL,
            ActionsVisibility.SHOW_PRIMARY_ACTION_ONLY -> emptyList()

            ActionsVisibility.SHOW_ALL -> {
                vm.uiDataHelper.itemRowBuilder.buildButtonRows(loadData)
            }
        }

        val onReplacementClick: () -> Unit = { vm.processInput(ItemDetailsEvent.UpdateReplacementEvent()) }
        // Only the child of a partial replacement gets this button: a refunded item reads "choose
        // replacement" and any other status reads "update replacement", and both send the same
        // update event.
        val replacementButtonSpec = when (loadData.displayItemType) {
            DisplayItemType.CHILD_OF_PARTIAL_REPLACEMENT -> when (orderItem.status) {
                TO_REFUND -> {
                    ButtonSpec(
                        text = ResourceText(R.string.choose_replacement),
                        onClick = { onReplacementClick() }
                    )
                }

                else -> {
                    ButtonSpec(
                        text = ResourceText(R.string.update_replacement),
                        onClick = { onReplacementClick() }
                    )
                }
            }

            else -> null
        }

        // The substitute is shown only when the VM has no replacement item id and the display type
        // is not an unfound or partial replacement.
        val replacementItemSpec =
            loadData.orderItem.substitute?.takeIf { vm.replacementItemId == null && loadData.displayItemType != DisplayItemType.UNFOUND_OR_PARTIAL_REPLACEMENT }
                ?.toFulfillmentItemSpec(
                    vm.transformer.currencyUtil,
                    null,
                    null,
                    FulfillmentItemSpec.ImageSize.MEDIUM,
                    false
                )

        // The compact row adds one condition to the legacy one: the order item must be REPLACED.
        val compactItemSpec =
            loadData.orderItem.substituteItemRow?.takeIf { vm.replacementItemId == null && orderItem.status == REPLACED && loadData.displayItemType != DisplayItemType.UNFOUND_OR_PARTIAL_REPLACEMENT }
                ?.toCompactItemSpec(vm.transformer.idsTransformer, null, null, null)

        // Only the shelf-photo spec is replaced; every other field of the loaded UI state carries
        // over.
        val state = loadData.uiState.copy(
            shelfPhotoSpec = shelfPhotoSectionSpec,
        )
        // Tag precedence: a picking tag from the transformer always wins, falling back to
        // grayscale 60 when its color cannot be resolved. Otherwise the display type decides:
        // customer-selected replacements get a pre-approved tag, high- and low-confidence
        // replacements get match tags, and the rest may get a sold-out badge.
        val tagSpec = vm.transformer.pickingTagData?.let { tagData ->
            val contentSpec = TagSpec(
                text = tagData.text.toTextSpec(),
                style = TextStyleSpec.BodyEmphasized,
                color = vm.transformer.idsTransformer.colorSpec(tagData.color)
                    ?: ColorSpec.SystemGrayscale60
            )
            PickingTag.Badge(contentSpec)
        } ?: if (loadData.displayItemType == DisplayItemType.CUSTOMER_SELECTED_REPLACEMENT) {
            // A null customer first name falls back to the generic customer string in the same
            // pre-approved format.
            val tag = loadData.deliveryData.customerFirstName?.let {
                statusLabel(
                    Icons.Account,
                    ResourceTextWithFormatArgs(R.string.pre_approved_by, listOf(it)),
                    ColorSpec.BrandHighlightRegular
                )
            } ?: statusLabel(
                Icons.Account,
                ResourceTextWithFormatArgs(
                    R.string.pre_approved_by,
                    listOf(ResourceText(com.instacart.shopper.picking.utils.R.string.is_customer))
                ),
                ColorSpec.BrandHighlightRegular
            )
            PickingTag.LegacyTag(tag)

        } else if (loadData.displayItemType == DisplayItemType.HIGH_CONFIDENT_REPLACEMENT) {
            val tag =
                statusLabel(
                    null,
                    ResourceText(R.string.good_match),
                    ColorSpec.BrandHighlightRegular
                )
            PickingTag.LegacyTag(tag)
        } else if (loadData.displayItemType == DisplayItemType.LOW_CONFIDENT_REPLACEMENT) {
            val tag =
                statusLabel(
                    null,
                    ResourceText(R.string.possible_match),
                    ColorSpec.BrandSecondaryRegular
                )
            PickingTag.LegacyTag(tag)
        } else {
            // The sold-out badge needs the replacement redesign and a customer-ordered item that
            // was either replaced or refunded; any other case gets no tag.
            val showSoldOutTag = orderItem.hasReplacementM1Redesign() &&
                    loadData.displayItemType == DisplayItemType.CUSTOMER_ORDERED_ITEM &&
                    (orderItem.status == REPLACED || orderItem.status == TO_REFUND)
            if (showSoldOutTag)
                PickingTag.Badge(
                    TagSpec(
                        text = ResourceText(com.instacart.shopper.ids.shopper.R.string.sold_out_tag),
                        style = TextStyleSpec.BodyEmphasized,
                        color =
                        ColorSpec.SystemGrayscale60
                    )
                )
            else null
        }

        val orderStatus = orderItem.status
        val orderAhead = orderItem.orderAhead
        val orderedItem = orderItem.item
        // Only ordered items and both sides of a partial replacement get a status label;
        // RANDOM_ITEM gets an empty row and every other type gets none.
        val statusLabelSpec = when (loadData.displayItemType) {
            DisplayItemType.CUSTOMER_ORDERED_ITEM,
            DisplayItemType.PARENT_OF_PARTIAL_REPLACEMENT,
            DisplayItemType.CHILD_OF_PARTIAL_REPLACEMENT -> {
                // The first matching branch wins, so a replaced user-added or unlisted item reads
                // as a found special request before the plain replaced case, and shopper-added is
                // checked only after refund.
                val labelText: TextSpec? = when {
                    orderStatus == REPLACED && (orderedItem.isUserAdded || orderedItem.isUnlisted) ->
                        ResourceText(com.instacart.shopper.picking.utils.R.string.sl_text_special_request_found)

                    orderStatus == REPLACED ->
                        ResourceText(com.instacart.shopper.picking.utils.R.string.sl_text_replaced)

                    orderStatus == TO_REFUND ->
                        ResourceText(com.instacart.shopper.picking.utils.R.string.sl_text_refunded)

                    orderItem.isShopperAdded ->
                        ResourceText(com.instacart.shopper.picking.utils.R.string.sl_text_added_by_you)

                    // Count-based items show delivered over ordered quantity cut down to whole
                    // numbers; for example, 1.5 delivered of 3 ordered shows "1 / 3". Weight-based
                    // items use the partial weight string instead.
                    orderStatus == FOUND && orderItem.deliveredUnits < orderItem.orderedUnits ->
                        ResourceTextWithFormatArgs(
                            com.instacart.shopper.picking.utils.R.string.sl_format_partial_quantity,
                            listOf(
                                if (orderedItem.useWeightAsUnit()) getPartialWeightString(orderItem)
                                else "${orderItem.deliveredQuantitySafe.toInt()} / ${orderItem.orderedQuantity.toInt()}"
                            )
                        )

                    // Same text as the partial case, but with the more-than-requested format when
                    // delivered units exceed ordered units.
                    orderStatus == FOUND && orderItem.deliveredUnits > orderItem.orderedUnits ->
                        ResourceTextWithFormatArgs(
                            com.instacart.shopper.picking.utils.R.string.sl_format_more_than_requested,
                            listOf(
                                if (orderedItem.useWeightAsUnit()) getPartialWeightString(orderItem)
                                else "${orderItem.deliveredQuantitySafe.toInt()} / ${orderItem.orderedQuantity.toInt()}"
                            )
                        )

                    // Order-ahead text applies only to items with no status yet: once past the
                    // ready-by time it shows the pickup hint, otherwise a 12-hour time such as
                    // "03:30 PM".
                    orderAhead?.readyBy != null && orderStatus == null -> {
                        val readyOrderAhead = orderAhead!!
                        val format = SimpleDateFormat("hh:mm a", Locale.getDefault())
                        val readyByText: Any = readyOrderAhead.readyBy?.let { format.format(it) }
                            ?: ResourceText(com.instacart.shopper.data.R.string.orderAhead_unknown)
                        if (readyOrderAhead.isAfterReadyByTime()) readyOrderAhead.pickupHint.toTextSpec()
                        else ResourceTextWithFormatArgs(
                            com.instacart.shopper.data.R.string.orderAhead_readyBy,
                            listOf(readyByText)
                        )
                    }

                    // Reached only when delivered and ordered units are equal. The pattern keeps
                    // up to two decimals plus a trailing space before the unit, so 1.5 of a unit
                    // shows "1.5 " followed by that unit.
                    orderStatus == FOUND -> {
                        val amount =
                            if (orderedItem.useWeightAsUnit()) orderItem.deliveredWeightSafe
                            else orderItem.deliveredQuantitySafe
                        ResourceTextWithFormatArgs(
                            com.instacart.shopper.picking.utils.R.string.sl_text_found_with_amount,
                            listOf(DecimalFormat("#.## ").format(amount) + orderedItem.displayRequestUnit)
                        )
                    }

                    else -> null
                }
                // The icon is chosen by its own ordered checks: a prescription item gets its icon
                // whatever the label text, and the rest mirrors the label's branch order.
                labelText?.let { text ->
                    val labelLayoutSpec = LabelLayoutSpec(
                        title = text,
                        color = ColorSpec.SystemGrayscale80,
                        icon = when {
                            orderItem.isRxItem == true -> Icons.Prescription
                            orderStatus == REPLACED && (orderedItem.isUserAdded || orderedItem.isUnlisted) -> Icons.Add

                            orderStatus == REPLACED -> Icons.Replace
                            TO_REFUND != orderStatus && orderItem.isShopperAdded -> Icons.Add
                            TO_REFUND == orderStatus -> Icons.Refund
                            orderStatus == FOUND && orderItem.deliveredUnits > orderItem.orderedUnits -> Icons.ArrowUp
                            orderStatus == FOUND && orderItem.deliveredUnits < orderItem.orderedUnits -> Icons.ArrowDown
                            orderAhead?.readyBy != null && orderStatus == null ->
                                if (orderAhead?.isAfterReadyByTime() == true) Icons.Bag
                                else Icons.Time

                            else -> Icons.Confirm
                        }
                    )
                    // Wraps the label layout in a content row so the view state holds the same row
                    // type as the other status rows.
                    ContentRowSpec(OrderStatusRowBuilder(labelLayoutSpec))
                }
            }

            // Random items get an empty content row, not null.
            DisplayItemType.RANDOM_ITEM -> ContentRowSpec { }

            else -> null
        }

        val onItemDetailsEvent: (ItemDetailsEvent) -> Unit = { vm.processInput(it) }
        // Items the shopper did not add can always be updated; shopper-added items need a
        // non-"CONTROL" experiment variant. The cast assumes the item-details roulette client is a
        // RouletteClient.
        val hasFlag =
            if (!orderItem.isShopperAdded) true
            else (vm.transformer.itemDetailsRoulette.client as RouletteClient)
                .evaluate(Features.newExperiment("ful_ft_item_details_allow_update_shopper_added_item")) != "CONTROL"
        // The primary button needs a visibility mode that shows the primary action, a display type
        // other than random item or partial child, and the flag above.
        val primaryButtonSpec =
            if (loadData.actionsVisibility in setOf(ActionsVisibility.SHOW_ALL, ActionsVisibility.SHOW_PRIMARY_ACTION_ONLY) &&
                loadData.displayItemType !in setOf(
                    DisplayItemType.RANDOM_ITEM,
                    DisplayItemType.CHILD_OF_PARTIAL_REPLACEMENT
                ) &&
                hasFlag
            ) {
                // Ordered items and partial parents send a found click with recentlyFound false;
                // replacement types send ReplacementFound with the load data and the displayed
                // item.
                val trackingEvent = when (loadData.displayItemType) {
                    DisplayItemType.CUSTOMER_ORDERED_ITEM,
                    DisplayItemType.PARENT_OF_PARTIAL_REPLACEMENT,
                    DisplayItemType.RANDOM_ITEM -> ItemDetailsEvent.ItemFoundClick(recentlyFound = false)

                    else -> ItemDetailsEvent.ReplacementFound(
                        loadData, loadData.displayItem
                    )
                }

                // Ordered items read "update" once FOUND and "found" before that; partial parents
                // always read "update"; replacements read "found this replacement".
                ButtonSpec(
                    text = ResourceText(
                        when (loadData.displayItemType) {
                            DisplayItemType.CUSTOMER_ORDERED_ITEM,
                            DisplayItemType.RANDOM_ITEM ->
                                if (orderItem.status == FOUND) R.string.item_details_update_item
                                else com.telvaren.fulfillment_utils.R.string.is_text_found_item

                            DisplayItemType.PARENT_OF_PARTIAL_REPLACEMENT -> R.string.item_details_update_item
                            else -> R.string.found_this_replacement
                        }
                    ),
                    onClick = { onItemDetailsEvent(trackingEvent) },
                    type = ButtonType.Primary
                )
            } else null

        // Results are emitted in insertion order, so the ScreenLoad state always reaches the VM
        // before any effect.
        val result = ArrayList<ItemDetailsResult>()
        result.add(
            ItemDetailsResult.ScreenLoad(
                ItemDetailsViewState(
                    data = loadData,
                    overlayBadgeIcon = identifierIcons,
                    ratingProtectionEnabled = hasRatingProtection,
                    legacySecondaryItem = replacementItemSpec,
                    secondaryItem = compactItemSpec,
                    primaryButton = primaryButtonSpec,
                    updateReplacementBtn = replacementButtonSpec,
                    uiState = state,
                    pickingTag = tagSpec,
                    orderStatusLabel = statusLabelSpec,
                    itemSummarySpec = itemSummarySpec,
                    infoRows = infoRows,
                    detailRows = detailSectionRows,
                    buttons = sectionRows,
                    pinnedContentSpec = pinnedContentSpec
                )
            )
        )
        // An orientation effect is added only when the orientation list is non-empty.
        orientations
            .takeIf { it.isNotEmpty() }
            ?.let {
                ItemDetailsEffect.ShowOrientationStandard(orientations)
            }?.also {
                result.add(ItemDetailsResult.Effect(it))
            }
        // The bottom sheet needs both the flag and order-ahead data; missing instruction title or
        // message become empty strings instead of null.
        if (showOrientationSheet) {
            orderItem.orderAhead?.let { orderAhead ->
                ItemDetailsEffect.ShowOrientationActionBottomSheet(
                    OrientationActionSheetData(
                        primaryButtonResId = com.instacart.shopper.core.utils.android.R.string.text_dismiss,
                        title = orderAhead.instructionsTitle.orEmpty(),
                        subTitle = orderAhead.instructionsMessage.orEmpty()
                    )
                ).also { result.add(ItemDetailsResult.Effect(it)) }
            }
        }

        // The pick-to-light flash for the display item's product is added on every load, always as
        // the last result.
        result.add(ItemDetailsResult.Effect(ItemDetailsEffect.PickToLightAutoFlash(loadData.displayItem.productId)))
        return Observable.fromIterable(result)
    }

    /**
     * Wraps an optional icon, text and color into a status content row; used by the legacy picking
     * tags above.
     */
    private fun statusLabel(icon: Icons?, text: TextSpec, color: ColorSpec): ContentRowSpec =
        ContentRowSpec(StatusRowBuilder(icon, text, color))

}
