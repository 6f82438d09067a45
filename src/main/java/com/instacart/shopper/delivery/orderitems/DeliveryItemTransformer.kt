/*
 * Turns order items into display specs for the delivery items screen: a header title, one item row
 * per order item, grouped subsections and image badges. The instance methods rely on the injected
 * resources, currency formatter and condensed-mode flag. The companion helpers only read and
 * rebuild SubSection and ItemRow values. To refresh a translation, call indexOfTranslationSpec to
 * find the matching row, then pass a non-negative index to updateSubScreenSection, which returns a
 * new SubSection with that row replaced.
 */
package com.instacart.shopper.delivery.orderitems

import android.content.res.Resources
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.rows.specs.ContentRowSpec
import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.composite_text.spanned.parseAsHtmlRichText
import com.instacart.shopper.core.utils.android.CurrencyUtil
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.ISOrderItemChange
import com.instacart.shopper.data.orderitem.safeDisplayName
import com.instacart.shopper.delivery.orderitems.impl.R
import com.instacart.shopper.delivery.translation.TranslatedTextSpec
import com.instacart.shopper.delivery.translation.TranslationRepo
import com.instacart.shopper.delivery.translation.translationitem.toTranslationSpec
import com.instacart.shopper.ext.CollectionExt
import com.instacart.shopper.ids.shopper.item.FulfillmentItemSpec
import com.instacart.shopper.ids.shopper.order.ImageBadgeSpec
import com.instacart.shopper.picking.utils.formattedDisplayNamePrivate
import com.instacart.shopper.picking.utils.toFulfillmentItemSpec
import javax.inject.Named

class DeliveryItemTransformer(
    @Named("order_delivery_id")
    val deliveryId: Long,
    @Named("isCondensed")
    val isCondensedMode: Boolean,
    val resources: Resources,
    val currencyUtil: CurrencyUtil,
    val analyticsApi: AnalyticsApi
) {

    /**
     * The count row appears only in condensed mode when showItemCount is true. It puts the header
     * on the left and the formatted numItems on the right. In every other case the result is a
     * SectionTitle built from countContentDescription, and numItems is not used.
     */
    fun headerTitle(headerText: TextSpec, numItems: Int, countContentDescription: String, showItemCount: Boolean): ScreenSection.HeaderTitle {
        return if (isCondensedMode && showItemCount) {
            val spec = ContentRowSpec {
                leading {
                    label = richLabel { text = headerText }
                }
                trailing {
                    label = richLabel {
                        text = ResourceTextWithFormatArgs(R.string.delivery_items_items_count, listOf(numItems))
                    }
                }
            }
            ScreenSection.HeaderTitle.ContentRow(spec)
        } else {
            ScreenSection.HeaderTitle.SectionTitle(SectionTitleSpec.A(countContentDescription, headerText))
        }
    }

    /**
     * Builds one ItemRow. The replacement spec exists only when the item has a substitute, and the
     * instruction row only when specialInstructions is non-null.
     */
    fun toScreenOrderItemRows(
        item: ISOrderItem,
        translationResult: TranslationRepo.TranslationResult,
        eventConsumer: (DeliveryItemsEvent) -> Unit,
    ): ItemRow {
        val baseItem = item.item
        val spec = baseItem.toFulfillmentItemSpec(
            currencyUtil,
            null,
            null,
            FulfillmentItemSpec.ImageSize.SMALL,
            titleSpec = item.formattedDisplayNamePrivate(resources, baseItem).parseAsHtmlRichText()
        )
        // The substitute's title is still produced by the ordered item's
        // formattedDisplayNamePrivate, which is passed the substitute's item.
        val replacementSpec = item.substitute?.let { orderItem ->
            orderItem.toFulfillmentItemSpec(
                currencyUtil,
                null,
                null,
                FulfillmentItemSpec.ImageSize.SMALL,
                titleSpec = item.formattedDisplayNamePrivate(resources, orderItem).parseAsHtmlRichText()
            )
        }
        // Shows the instruction text as given, with a chat icon on the left.
        val instruction = item.specialInstructions?.let { instruction ->
            val leadingOption = DsRowSpec.LeadingOption.Icon(Icons.Chat, null)
            RowBuilder(
                leadingLabelStyle = TextStyleSpec.BodyEmphasized,
                remainingLabelStyle = TextStyleSpec.BodyRegular,
                trailingLabelStyle = TextStyleSpec.BodyRegular,
            ).apply {
                label(ValueText(instruction)).leading(leadingOption)
            }.build("")
        }
        // The translation spec is built even when there is no instruction. Its click handler sends
        // the original text, or an empty string if there is none, along with the order item id.
        val translatedInstruction = translationResult.toTranslationSpec(item.specialInstructions, null) { translatedTextSpec ->
            eventConsumer(
                DeliveryItemsEvent.TranslationTextClicked(
                    spec = translatedTextSpec,
                    originalText = item.specialInstructions ?: "",
                    shopperOrderItemId = item.id,
                )
            )
        }
        return ItemRow(
            itemSpec = spec,
            replacement = replacementSpec,
            instruction = instruction,
            translatedInstruction = translatedInstruction,
        )
    }

    companion object {

        /**
         * Rows are matched by hashKey, and the first match wins. Returns -1 when the section is
         * null or no row matches.
         */
        @JvmStatic
        fun indexOfTranslationSpec(
            section: SubSection?,
            targetTranslatedInstruction: TranslatedTextSpec,
        ): Int {
            return section?.rows
                ?.indexOfFirst { row ->
                    row.translatedInstruction?.hashKey == targetTranslatedInstruction.hashKey
                } ?: -1
        }

        @JvmStatic
        fun updateSubScreenSection(
            subScreenSection: SubSection,
            targetIndex: Int,
            updatedInstruction: TranslatedTextSpec
        ): SubSection {
            // targetIndex must be within bounds, so a -1 from indexOfTranslationSpec has to be
            // ruled out first.
            val item = subScreenSection.rows[targetIndex]
            // The rebuilt row keeps the item, replacement and instruction from the old row and
            // changes only translatedInstruction.
            return subScreenSection.copy(
                rows = CollectionExt.replaceAt(
                    targetIndex,
                    subScreenSection.rows,
                    ItemRow(
                        itemSpec = item.itemSpec,
                        replacement = item.replacement,
                        instruction = item.instruction,
                        translatedInstruction = updatedInstruction
                    )
                )
            )
        }

        @JvmStatic
        fun subSection(
            titleResId: Int?,
            headerTitleColor: ColorSpec?,
            sectionIcon: Icons?,
            itemRows: List<ItemRow>,
            returnedImages: List<ImageBadgeSpec>
        ): SubSection? {
            // An empty list gives no subsection at all.
            if (itemRows.isEmpty()) {
                return null
            }
            // A title row is built only when both a color and an icon are supplied. In that case
            // titleResId must be non-null.
            val title = if (headerTitleColor != null && sectionIcon != null) {
                val headerIcon = sectionIcon.customize(tint = headerTitleColor)
                val titleRow = RowBuilder(
                    leadingLabelStyle = TextStyleSpec.BodyEmphasized,
                    trailingLabelStyle = TextStyleSpec.BodyRegular,
                ).apply {
                    label(
                        text = ResourceText(titleResId!!),
                        color = headerTitleColor
                    ).leading(DsRowSpec.LeadingOption.Icon(headerIcon, null))
                }.build("")
                titleRow
            } else {
                null
            }
            return SubSection(
                itemStatus = title,
                rows = itemRows,
                horizontalRow = returnedImages
            )
        }

        /** Quantity is only shown if more than one, else null */
        @JvmStatic
        fun qty(item: ISOrderItem): Int? {
            // if there is a replacement request, then that means we should show the qty specified in the badge.
            // otherwise, the ordered quantity is shown
            val replacementRequest = item.lastOrderItemChange
                .takeIf { change ->
                    change?.createdByType == ISOrderItemChange.CreatedBy.User &&
                        change.request == ISOrderItemChange.Request.REPLACEMENT_REQUEST_BY_USER
                }
            // A replacement requested by the user takes precedence: its weight is used for
            // loose-weight items, otherwise its quantity. Without such a request, the ordered
            // weight or ordered quantity is used the same way.
            val quantity: Double = replacementRequest
                ?.let { change -> if (change.item.isLooseWeight()) change.weight() else change.quantity }
                ?: if (item.item.isLooseWeight()) item.orderedWeight else item.orderedQuantity

            // toInt truncates the value. For example, 2.7 gives 2, so 2 is returned, while 1.5
            // gives 1, so null is returned.
            return if (quantity.toInt() > 1) {
                quantity.toInt()
            } else {
                null
            }
        }

        @JvmStatic
        fun toImageBadgeSpec(item: ISOrderItem): ImageBadgeSpec {
            // The image comes from finalItem, but the name comes from the ordered item. When qty
            // is null, the badge is absent and the description receives an empty string in place
            // of the count.
            return ImageBadgeSpec(
                url = item.finalItem.imageUrl,
                contentDescription = ResourceTextWithFormatArgs(
                    com.instacart.shopper.ids.shopper.R.string.cd_order_items,
                    listOf(item.item.safeDisplayName, qty(item)?.toString() ?: "")
                ),
                badge = qty(item),
                key = item.id.toString()
            )
        }
    }
}
