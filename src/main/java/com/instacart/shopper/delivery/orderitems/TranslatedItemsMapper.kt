/*
 * Builds the delivery items screen for one translation result. Items are split by status into
 * refunds, replacements and the rest. The rest form one section per display group, each holding a
 * subsection for items not added by the shopper and an "added by you" subsection; refunds and
 * replacements form a trailing order changes section. Badges need both condensed mode and the MPI
 * hacking flag. Each call also records analytics: a translation-appeared event on success and an
 * items-opened event with the group names.
 */
package com.instacart.shopper.delivery.orderitems

import com.instacart.design.compose.atoms.colors.BrandLoyaltyDark
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.rows.specs.ContentRowSpec
import com.instacart.shopper.analytics.structured.StructuredEventDeliveryItemsOpened
import com.instacart.shopper.analytics.structured.TranslationMsgType
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.delivery.translation.TranslationRepo
import com.instacart.shopper.delivery.translation.trackTranslationAppeared
import com.instacart.shopper.picking.utils.R
import io.reactivex.rxjava3.functions.Function
import com.instacart.shopper.delivery.orderitems.impl.R as ImplR

internal class TranslatedItemsMapper(
    private val impl: GetDeliveryItemsImpl,
    private val orderItems: List<ISOrderItem>,
    private val customerName: String,
    private val hasMpiHackingEnabled: Boolean,
    private val eventConsumer: (DeliveryItemsEvent) -> Unit
) : Function<TranslationRepo.TranslationResult, DeliveryItemsContent> {

    override fun apply(translationResult: TranslationRepo.TranslationResult): DeliveryItemsContent {
        // Only a Success result is tracked. Any other result still yields content, with the rows
        // built from that same result.
        val isSuccess = (translationResult is TranslationRepo.TranslationResult.Success)
        if (isSuccess) {
            impl.analyticsApi.trackTranslationAppeared(topicId = impl.batchId.value,
            conversationId = impl.deliveryId,
            languageCode = "delivery_item",
            msgType = TranslationMsgType.ORDER_ITEM)
        }

        val transformer = impl.transformer

        // Separate normal items from refund/replacement items using enum status
        val (refundItems, replacementItems, normalItems) = orderItems.partition { item ->
            when (item.status) {
                ISOrderItem.OrderItemStatus.TO_REFUND -> true
                else -> false
            }
        }.let { (refunds, remaining) ->
            val (replacements, normals) = remaining.partition { item ->
                item.status == ISOrderItem.OrderItemStatus.REPLACED
            }
            Triple(refunds, replacements, normals)
        }

        val isCondensedMode = transformer.isCondensedMode
        // Showing images follows the MPI hacking flag alone; badges also require condensed mode.
        val showItemImages = hasMpiHackingEnabled

        // Sections keyed by display group; rows of later items are put in front of the earlier ones
        val sectionsByGroup = LinkedHashMap<String, ScreenSection>()
        for (orderItem in normalItems) {
            val displayGroup =
                orderItem.item.headerName ?: transformer.resources.getString(R.string.text_unknown_display_group)
            val section = sectionsByGroup[displayGroup]
            if (section == null) {
                // A new section starts with a count of 1. The item's row goes into subSection1 if
                // the shopper did not add it and into subSection2 if they did, leaving the other
                // row list empty.
                val header = transformer.headerTitle(ValueText(displayGroup), 1, displayGroup, showItemImages)
                val addedByDriverRow = transformer.toScreenOrderItemRows(orderItem, translationResult, eventConsumer)
                val subSection1 = SubSection(
                    null,
                    buildList { if (!orderItem.isShopperAdded) add(addedByDriverRow) },
                    listOfNotNull(
                        if (isCondensedMode && showItemImages) DeliveryItemTransformer.toImageBadgeSpec(orderItem) else null
                    )
                )
                val addedByShopperRow = transformer.toScreenOrderItemRows(orderItem, translationResult, eventConsumer)
                val subSection2 = DeliveryItemTransformer.subSection(
                    ImplR.string.delivery_items_added_by_you,
                    ColorSpec.BrandHighlightRegular,
                    Icons.Add,
                    buildList { if (orderItem.isShopperAdded) add(addedByShopperRow) },
                    listOfNotNull(
                        if (isCondensedMode && showItemImages) DeliveryItemTransformer.toImageBadgeSpec(orderItem) else null
                    )
                )
                sectionsByGroup[displayGroup] = ScreenSection(header, subSection1, subSection2)
            } else {
                // Counts the rows already in both subsections, so the rebuilt header shows one
                // more. Example: with two rows in the group, the third item gives a header count
                // of 3.
                val itemCount = (section.subSection1?.rows?.size ?: 0) + (section.subSection2?.rows?.size ?: 0)
                if (orderItem.isShopperAdded) {
                    // A missing subsection falls back to SubSection.emptySubSection so that copy
                    // can be applied.
                    val current = section.subSection2 ?: SubSection.emptySubSection
                    val header = transformer.headerTitle(ValueText(displayGroup), itemCount + 1, displayGroup, showItemImages)
                    // The new row and badge are placed before the existing ones, and listOfNotNull
                    // drops a null row or a null badge.
                    val rows = listOfNotNull(
                        transformer.toScreenOrderItemRows(orderItem, translationResult, eventConsumer),
                        *current.rows.toTypedArray()
                    )
                    val imageBadge =
                        if (isCondensedMode && showItemImages) DeliveryItemTransformer.toImageBadgeSpec(orderItem) else null
                    sectionsByGroup[displayGroup] = section.copy(
                        header,
                        section.subSection1,
                        current.copy(
                            rows = rows,
                            horizontalRow = listOfNotNull(imageBadge, *current.horizontalRow.toTypedArray())
                        )
                    )
                } else {
                    // The same prepend, applied to subSection1 for items the shopper did not add.
                    val current = section.subSection1 ?: SubSection.emptySubSection
                    val header = transformer.headerTitle(ValueText(displayGroup), itemCount + 1, displayGroup, showItemImages)
                    val rows = listOfNotNull(
                        transformer.toScreenOrderItemRows(orderItem, translationResult, eventConsumer),
                        *current.rows.toTypedArray()
                    )
                    val imageBadge =
                        if (isCondensedMode && showItemImages) DeliveryItemTransformer.toImageBadgeSpec(orderItem) else null
                    sectionsByGroup[displayGroup] = section.copy(
                        header,
                        current.copy(
                            rows = rows,
                            horizontalRow = listOfNotNull(imageBadge, *current.horizontalRow.toTypedArray())
                        ),
                        section.subSection2
                    )
                }
            }
        }

        // Sent on every call, so each translation result records another opened event. Only
        // normal-item group names are included.
        transformer.analyticsApi.trackEvent(
            StructuredEventDeliveryItemsOpened(transformer.deliveryId, sectionsByGroup.keys.toList())
        )
        // The customer name is passed as a format argument to the title string, and it may be
        // empty.
        val screenTitle = ResourceTextWithFormatArgs(ImplR.string.delivery_items_title, listOf(customerName))

        // Call transformer for refund/replacement sections with ImageBadgeSpec
        val changeSection = if (refundItems.isNotEmpty() || replacementItems.isNotEmpty()) {
            val header = transformer.headerTitle(
                ResourceText(ImplR.string.delivery_items_order_changes),
                refundItems.size + replacementItems.size,
                "order_changes",
                showItemImages
            )

            // takeIf returns the badge list only in condensed mode with images on; otherwise the
            // list is empty. Replacements fill the first subsection and refunds the second.
            val replacementSection = DeliveryItemTransformer.subSection(
                ImplR.string.delivery_items_replacements,
                ColorSpec.BrandLoyaltyDark,
                Icons.Replace,
                replacementItems.map { transformer.toScreenOrderItemRows(it, translationResult, eventConsumer) },
                replacementItems.map { DeliveryItemTransformer.toImageBadgeSpec(it) }
                    .takeIf { isCondensedMode && showItemImages } ?: emptyList()
            )

            val refundSection = DeliveryItemTransformer.subSection(
                ImplR.string.delivery_items_refunded,
                ColorSpec.SystemDetrimentalRegular,
                Icons.Refund,
                refundItems.map { transformer.toScreenOrderItemRows(it, translationResult, eventConsumer) },
                refundItems.map { DeliveryItemTransformer.toImageBadgeSpec(it) }
                    .takeIf { isCondensedMode && showItemImages } ?: emptyList()
            )

            ScreenSection(header, replacementSection, refundSection)
        } else {
            null
        }

        // Group sections come first, in first-seen order, and the changes section, if any, comes
        // last.
        val screenSections = buildList {
            addAll(sectionsByGroup.values)
            changeSection?.let { add(it) }
        }

        // A ContentRowSpec with an empty builder is passed only in condensed mode with the flag
        // on; otherwise it is null.
        val contentRowSpec = if (transformer.isCondensedMode && hasMpiHackingEnabled) {
            ContentRowSpec { }
        } else {
            null
        }

        return DeliveryItemsContent(screenTitle, screenSections, contentRowSpec, null)
    }
}
