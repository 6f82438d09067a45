/*
 * Helpers that turn order item and item data into display text and values. formattedDisplayName
 * picks the ordered or delivered amount, buildDisplayQuantityString wraps that amount and the name
 * in HTML, and Html.fromHtml turns the result into a Spanned. Other helpers build size and
 * unit-price labels, swap in a package-based weight for bypass-weight items, number Rx items, and
 * build an instruction row.
 */
package com.instacart.shopper.picking.utils

import android.content.res.Resources
import android.text.Html
import android.text.Spanned
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.composite_text.spanned.toRichTextSpec
import com.instacart.shopper.core.utils.android.CurrencyUtil
import com.instacart.shopper.data.R
import com.instacart.shopper.data.orderitem.CostUnit
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.displayPrice
import com.instacart.shopper.data.orderitem.estimatedPriceAndWeightPerUnit
import com.instacart.shopper.data.orderitem.getConsolidatedInstructionsHtml
import com.instacart.shopper.ext.formatDoubleAsString
import com.instacart.shopper.ext.StringExt.isNotBlankNorNull

/**
 * Produces "<b>qty</b> name[, variants]", where $1 is the one capture group from
 * getAttributesRegex. If the pattern fails to compile or the replace throws, the plain name is
 * used. For example, quantity "2", name "Organic Milk" and variants "1 gal" give "<b>2</b>
 * <u><b>Organic</b></u> Milk, 1 gal" if one attribute label reads "Organic".
 */
internal fun buildDisplayQuantityString(
    res: Resources,
    item: ISItem,
    quantityString: String,
): String {
    return StringBuilder().apply {
            append("<b>").append(quantityString).append("</b> ")
            append(
                try {
                    val pattern = Regex(getAttributesRegex(item, res))
                    pattern.replace(item.displayName, """<u><b>$1</b></u>""")
                } catch (exception: Exception) {
                    item.displayName
                },
            )
            val variants = item.formattedVariants()
            if (variants.isNotEmpty()) {
                append(", ").append(variants)
            }
        }
        .toString()
}

/**
 * True only for a variable item with positive parWeight whose order item has bypass weight input
 * enabled. A null orderItem gives false.
 */
internal fun bypassWeight(item: ISItem, orderItem: ISOrderItem?) =
    item.isVariableItem &&
        item.parWeight > 0 &&
        (orderItem?.isBypassWeightInputEnabled == true)

fun provideWeightToUse(
    item: ISItem,
    itemWeight: Double,
    bypassWeightQuantity: Int,
    orderItem: ISOrderItem?,
): Double {
    if (!bypassWeight(item, orderItem = orderItem)) {
        return itemWeight
    }
    // For example, 3 packages × parWeight 1.5 gives 4.5. When bypass does not apply, the entered
    // itemWeight is returned unchanged.
    return bypassWeightQuantity * item.parWeight
}

/**
 * bypassWeight for this item, as the receiver form callers use.
 */
@JvmName("bypassWeightOfItem")
internal fun ISItem.bypassWeight(orderItem: ISOrderItem?) = bypassWeight(this, orderItem)

/**
 * provideWeightToUse for this item, as the receiver form callers use.
 */
@JvmName("provideWeightToUseForItem")
fun ISItem.provideWeightToUse(itemWeight: Double, bypassWeightQuantity: Int, orderItem: ISOrderItem?): Double =
    provideWeightToUse(this, itemWeight, bypassWeightQuantity, orderItem)

/**
 * Only LB and KG have labels. Any other unit returns null, which makes the loose-weight size text
 * null.
 */
internal fun costUnitToDisplayValue(item: ISItem, res: Resources): String? =
    when (item.costUnit) {
        CostUnit.LB -> res.getString(R.string.cost_unit_lb)
        CostUnit.KG -> res.getString(R.string.cost_unit_kg)
        else -> null
    }

fun ISOrderItem.detailedDisplaySize(
    res: Resources,
    showTotalOnly: Boolean,
    showTotalAndSize: Boolean,
): String? {
    // Formatted once, because both variable size strings use it.
    val parWeight = this.item.parWeight.formatDoubleAsString()

    return item.run {
        val variablePackageDisplaySize =
            if (isVariablePackage() && displayRequestUnit.isNotBlankNorNull()) {
                res.getString(
                    R.string.item_variable_package_display_size,
                    parWeight,
                    displayRequestUnit,
                )
            } else {
                res.getString(R.string.item_variable_display_size, parWeight, costUnit.value)
            }
        val totalWeight = orderedWeight
        val totalWeightString =
            res.getString(
                R.string.item_total_display_size,
                totalWeight.formatDoubleAsString(),
                costUnit.value,
            )

        // The first matching branch wins. A variable item with orderedWeight 2.0 and
        // showTotalAndSize gives the total and the size on two lines. With orderedWeight 0 and
        // showTotalOnly, all three variable branches fail, so the result falls through to the
        // loose-weight or displaySize branch.
        when {
            isVariableItem && showTotalAndSize && totalWeight > 0 ->
                "$totalWeightString\n$variablePackageDisplaySize"

            isVariableItem && showTotalOnly && totalWeight > 0 -> totalWeightString

            isVariableItem && !showTotalOnly -> variablePackageDisplaySize

            isLooseWeight() ->
                costUnitToDisplayValue(this, res)?.let {
                    res.getString(R.string.item_loose_weight_display_size, it)
                }

            else -> displaySize
        }
    }
}

fun ISOrderItem.displayUnitPrice(
    showPriceWeight: Boolean,
    currencyUtil: CurrencyUtil,
    res: Resources,
): String? {
    return item.run {
        val hasDisplaySize = displaySize.isNullOrBlank().not()
        when {
            // When price weight is hidden, an existing displaySize wins, even for loose-weight
            // items.
            false == showPriceWeight && hasDisplaySize -> "($displaySize)"
            // With showPriceWeight the loose-weight text is the display price. Otherwise it is the
            // per-weight text for the cost unit, in parentheses.
            isLooseWeight() -> {
                when {
                    showPriceWeight -> displayPrice(currencyUtil, res)
                    else -> {
                        val costUnit = costUnit.value
                        "(${res.getString(com.instacart.shopper.picking.utils.R.string.is_text_perWeight_full, costUnit)})"
                    }
                }
            }
            else -> estimatedPriceAndWeightPerUnit(res, currencyUtil, showPriceWeight)
        }
    }
}

/**
 * Loose-weight items count by orderedWeight and all others by orderedQuantity.
 */
internal fun ISOrderItem.getOrderedUnit() =
    if (item.isLooseWeight()) {
        orderedWeight
    } else {
        orderedQuantity
    }

fun ISOrderItem.formattedDisplayName(res: Resources): Spanned {
    return Html.fromHtml(formattedDisplayNamePrivate(res, item), Html.FROM_HTML_MODE_LEGACY, null, null)
}

/**
 * Shows the ordered amount only for an order item the shopper did not add, shown with its own
 * item. A shopper-added item or a different item, such as a replacement, shows the delivered
 * weight or quantity instead.
 */
fun ISOrderItem.formattedDisplayNamePrivate(res: Resources, item: ISItem): String {
    val differentItem = item.id != this.item.id
    val quantityString =
        when {
            !this.isShopperAdded && !differentItem -> {
                item.qtyString(getOrderedUnit())
            }

            else ->
                when {
                    item.isLooseWeight() -> item.qtyString(deliveredWeightSafe)
                    else -> item.qtyString(deliveredQuantitySafe)
                }
        }
    return buildDisplayQuantityString(res, item, quantityString)
}

/**
 * True when delivered units differ from ordered units, in either direction.
 */
internal fun ISOrderItem.isPickedQuantityDiffThanRequested(): Boolean {
    val deliveredUnits = deliveredUnits
    val orderedUnits = orderedUnits
    return !(deliveredUnits == orderedUnits)
}

/**
 * Builds one alternation group, such as "(L1|L2|L3|Vegan)" for item tags ["Vegan"]. Labels and
 * tags go in unescaped, so their text is read as regex syntax.
 */
internal fun getAttributesRegex(item: ISItem, res: Resources): String {
    val attributes =
        arrayOf(
            res.getString(ItemAttribute.ORGANIC.labelResId),
            res.getString(ItemAttribute.KOSHER.labelResId),
            res.getString(ItemAttribute.GLUTEN_FREE.labelResId),
        )

    fun appendOr(stringBuilder: StringBuilder, increment: Int) {
        stringBuilder.append(attributes[increment])
        // Puts a separator after every label except the last.
        if (increment < attributes.size - 1) {
            stringBuilder.append('|')
        }
    }

    return StringBuilder("(")
        .run {
            for (i in attributes.indices) {
                if (i == 0) {
                    appendOr(this, 0)
                } else {
                    appendOr(this, i)
                }
            }
            val attributesFromApi = item.tags
            // Starts the tags with '|' because the last label has no trailing separator.
            if (attributesFromApi.isNotEmpty()) {
                append('|')
                append(attributesFromApi[0])
                for (i in 1 until attributesFromApi.size) {
                    append('|').append(attributesFromApi[i])
                }
            }
            this.append(')')
                .toString()
        }
}

/**
 * Returns the 1-based position among Rx order items sorted by product code. For codes B, A, C with
 * this item at B, the sorted order is A, B, C, giving 2. The result is null when this item is not
 * Rx or the list is null, and it is 0 if this item is missing from the list.
 */
fun ISOrderItem.rxOrderItemIndex(allOrderItems: List<ISOrderItem>?): Int? {
    return if (isRxItem != true || allOrderItems == null) {
        null
    } else {
        allOrderItems
            .filter { it.isRxItem == true }
            .sortedWith { p1, p2 -> compareValues(p1.itemProductCode(), p2.itemProductCode()) }
            .indexOf(this) + 1
    }
}

/**
 * Turns the consolidated instructions HTML into text. A blank result returns null; otherwise it
 * returns a row with that text as the label and a chat icon in front.
 */
fun ISOrderItem.instructionRowSpec(): DsRowSpec? {
    return getConsolidatedInstructionsHtml()
        .let { Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY, null, null) }
        .takeIf { it.isNotBlankNorNull() }
        ?.let {
            RowBuilder(
                    TextStyleSpec.BodyEmphasized,
                    TextStyleSpec.BodyRegular,
                )
                .apply {
                    leading(
                        label = RowBuilder.Label(it.toRichTextSpec()),
                        option = DsRowSpec.LeadingOption.Icon(Icons.Chat),
                    )
                }
                .build("")
        }
}

/**
 * A null orderItem means no replacement. Otherwise an item whose product id differs from the order
 * item's own counts as replacing it.
 */
internal fun ISItem.isReplacing(orderItem: ISOrderItem?): Boolean {
    val orderItem = orderItem ?: return false
    return productId != orderItem.item.productId
}
