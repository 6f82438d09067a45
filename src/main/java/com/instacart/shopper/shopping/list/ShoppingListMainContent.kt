/*
 * Adds rows to a Compose lazy list for the shopping list screen: a bypass informational header
 * with an optional "how it works" row, an add-new-items title and button, a warning banner,
 * per-item instructions and dividers. Each LazyListScope extension appends one or more item
 * blocks. User actions inside them are not handled here but are passed to the caller's event
 * consumer lambda. Two helpers compute item keys and whether a model gets a top divider.
 */
package com.instacart.shopper.shopping.list

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.SectionDivider
import com.instacart.design.compose.molecules.SubSectionDivider
import com.instacart.design.compose.molecules.buttons.Button
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.data.delivery.BypassInformationalHeader
import com.instacart.shopper.data.delivery.BypassInformationalSheet
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.delivery.translation.TranslatedText
import com.instacart.shopper.delivery.translation.TranslatedTextSpec
import com.instacart.shopper.ids.compose.banner.ShoppingListBanner
import com.instacart.shopper.ids.compose.banner.ShoppingListBannerSpec
import com.instacart.shopper.picking.utils.instructionRowSpec
import com.instacart.shopper.shopping.list.impl.R

/**
 * Picks the text by which inputs are present: with both, resId is formatted with id as its only
 * argument; with only resId, the plain resource; without resId, an empty ValueText, even when id
 * is given.
 */
internal fun emptyStateString(resId: Int?, id: String?): TextSpec {
    return when {
        resId != null && id != null -> ResourceTextWithFormatArgs(resId, listOf(id))
        resId != null -> ResourceText(resId)
        else -> ValueText("")
    }
}

internal fun LazyListScope.addBypassInformationalHeader(
    header: BypassInformationalHeader,
    sheet: BypassInformationalSheet?,
    consumer: (ShoppingListEvent) -> Unit
) {
    item {
        Column {
            val rowBuilder = RowBuilder(leadingLabelStyle = TextStyleSpec.BodyEmphasized, trailingLabelStyle = TextStyleSpec.BodyRegular, remainingLabelStyle = TextStyleSpec.BodyRegular)
            // A missing title or description falls back to empty text, so the row is still shown.
            rowBuilder.leading(header.title ?: "", header.description ?: "", leadingOption = DsRowSpec.LeadingOption.Icon(Icons.Speed, null))
            // The close icon only sends DismissBypassInformationalHeaderEvent; hiding the header
            // is up to the consumer.
            rowBuilder.trailing(trailingOption = DsRowSpec.TrailingOption.Icon(icon = Icons.Close, onClick = { consumer.invoke(ShoppingListEvent.DismissBypassInformationalHeaderEvent()) }))
            DsRow(spec = rowBuilder.build(id = ""))

            // The "how it works" row appears only when a sheet exists, and tapping it sends that
            // same sheet inside OpenBypassInformationalSheetEvent.
            sheet?.let {
                val rowBuilder = RowBuilder(leadingLabelStyle = TextStyleSpec.BodyEmphasized, trailingLabelStyle = TextStyleSpec.BodyRegular)
                rowBuilder.leading(rowBuilder.label(ResourceText(R.string.is_bypass_informational_header_how_it_works), color = ColorSpec.SystemGrayscale80), { consumer.invoke(ShoppingListEvent.OpenBypassInformationalSheetEvent(sheet)) })
                DsRow(spec = rowBuilder.build(id = ""))
            }
        }
    }
}

internal fun LazyListScope.addNewItemRow(
    label2TextSpec: TextSpec,
    buttonTextSpec: TextSpec,
    selectedDeliveryFilter: DeliveryFilter,
    eventConsumer: (ShoppingListEvent) -> Unit
) {
    // The title row and the button are separate lazy items, so they form two list entries.
    item {
        val rowBuilder = RowBuilder(leadingLabelStyle = TextStyleSpec.BodyEmphasized, trailingLabelStyle = TextStyleSpec.BodyRegular, remainingLabelStyle = TextStyleSpec.BodyRegular)
        rowBuilder.leading(label = rowBuilder.label(text = ResourceText(R.string.sl_add_new_items_title)), remaining = rowBuilder.label(label2TextSpec), option = null)
        DsRow(spec = rowBuilder.build(id = ""))
    }
    // The click lambda captures selectedDeliveryFilter as it was when these items were added, so
    // AddItemEvent carries that filter's deliveryId.
    item {
        Button(
            spec = ButtonSpec(
                text = buttonTextSpec,
                onClick = {
                    eventConsumer.invoke(ShoppingListEvent.AddItemEvent(selectedDeliveryFilter.deliveryId()))
                },
                type = ButtonType.Secondary
            ),
            modifier = Modifier.padding(vertical = 12.dp)
        )
    }
}

internal fun LazyListScope.addNewItemWarningBannerRow(bannerSpec: ShoppingListBannerSpec) {
    item {
        ShoppingListBanner(bannerSpec)
    }
}

fun LazyListScope.addOrderItemInstruction(
    item: ISOrderItem,
    translatedTextSpec: TranslatedTextSpec?
) {
    // A translated spec takes priority over the item's own instruction. Without one, a row is
    // added only when instructionRowSpec returns non-null, so no item is emitted when there is no
    // instruction.
    if (translatedTextSpec != null) {
        item {
            TranslatedText(translatedTextSpec)
        }
    } else {
        item.instructionRowSpec()?.let { instructionSpec ->
            item {
                DsRow(instructionSpec)
            }
        }
    }
}

fun ISOrderItem.buildOrderItemKey(): String {
    // Keys for shopper-added items include delivered quantity and weight, so a change to either
    // gives a new key; e.g. id 7, quantity 2 and weight 1.5 give "order_item_7_2_1.5". Other items
    // are keyed by id alone.
    return if (isShopperAdded) {
        "order_item_${id}_${deliveredQuantity}_${deliveredWeight}"
    } else {
        "order_item_${id}"
    }
}

fun LazyListScope.divider(isSubSection: Boolean) {
    item {
        if (isSubSection) {
            SubSectionDivider()
        } else {
            SectionDivider()
        }
    }
}

/**
 * Returns false for null, Header and ReplacementTimerEducationBanner, and true for any other
 * model.
 */
fun ShoppingListItemModel?.shouldAddTopDivider(): Boolean =
    this != null && this !is ShoppingListItemModel.Header && this !is ShoppingListItemModel.ReplacementTimerEducationBanner
