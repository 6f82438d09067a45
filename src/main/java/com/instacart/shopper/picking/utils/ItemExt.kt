/*
 * Builds display text for an item: a quantity with its unit, the unit itself, a price-and-size
 * line, and a name with variants. Loose-weight items take their own branch in the unit and size
 * helpers.
 */
package com.instacart.shopper.picking.utils

import android.content.res.Resources
import android.text.Html
import com.instacart.shopper.core.utils.android.CurrencyUtil
import com.instacart.shopper.data.orderitem.CustomerRequestUnit
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.displayPrice
import com.instacart.shopper.ext.NumberExt
import java.text.DecimalFormat

fun ISItem.qtyString(qty: Double): String {
    val unit = displayUnit
    // Keeps at most two decimals and adds a trailing space, so 2.5 gives "2.5 " and 3.0 gives "3
    // ".
    val formatter = DecimalFormat("0.## ")
    val formattedQTY = formatter.format(qty)
    // For example, qty 2 with unit "lb" gives "2 lb"; an unspecified request with unit "" gives "2
    // x", and with "oz" gives "2 oz x".
    return if (isLooseWeight() || customerRequestUnit != CustomerRequestUnit.UNSPECIFIED) {
        "${formattedQTY}${unit}"
    } else {
        "${formattedQTY}${if (unit.isEmpty()) "x" else "$unit x"}"
    }
}

/**
 * Loose weight uses the cost unit. Otherwise, a specified customer unit uses displayRequestUnit,
 * or "" if null. Failing that, a non-blank sizeUomVariable is used, else "".
 */
val ISItem.displayUnit: String get() {
    if (isLooseWeight()) {
        return costUnit.value
    }

    val requestUnit = customerRequestUnit
    val displayUnit = displayRequestUnit
    val qtyUnit = sizeUomVariable

    if (qtyUnit.isNullOrBlank()) {
        return if (requestUnit == CustomerRequestUnit.UNSPECIFIED) {
            ""
        } else {
            displayUnit ?: ""
        }
    } else {
        return if (requestUnit == CustomerRequestUnit.UNSPECIFIED) {
            qtyUnit
        } else {
            displayUnit ?: ""
        }
    }
}

fun ISItem.formattedDisplaySize(currencyUtil: CurrencyUtil, resources: Resources, weight:Double): String {
    if (isLooseWeight()) {
        return displayPrice(currencyUtil, resources)
    } else if (isVariableItem()) {
        // A weight of 0.0 shows the price-each form with displaySize; any other weight shows the
        // price, the weight and the cost unit.
        return if (weight == 0.0) {
            resources.getString(
                R.string.is_text_formatPrice_variablePriceEach,
                displayPrice(currencyUtil, resources),
                this.displaySize
            )
        } else {
            resources.getString(
                com.instacart.shopper.data.R.string.is_text_format_price_and_total_weight,
                displayPrice(currencyUtil, resources),
                NumberExt.formatDoubleAsString(weight),
                costUnit.value
            )
        }
    } else {
       // Strips "~ " from the size, so "~ 1 lb" becomes "1 lb".
       return resources.getString(
            com.instacart.shopper.data.R.string.is_text_formatPriceAndWeight,
            displayPrice(currencyUtil, resources),
            this.displaySize.orEmpty().replace("~ ", "")
        )

    }
}

fun ISItem.getFormattedDisplayName(): CharSequence {
    // Samples return displayName as is, with no variants and no HTML parsing.
    val isSample = "sample" == productType
    val displayName = this.displayName
    if (isSample) {
        return displayName
    }
    // An empty displayName falls back to name, or to "" when name is null.
    if (displayName.isEmpty()) {
        return this.name.orEmpty()
    }
    val builder = StringBuilder().append(displayName)
    val variants = this.formattedVariants()
    if (variants.isNotEmpty()) {
        builder.append(", ").append(variants)
    }

    // The joined text is parsed as legacy-mode HTML, so markup in the name or variants is
    // rendered, not shown.
    return Html.fromHtml(builder.toString(), Html.FROM_HTML_MODE_LEGACY, null, null)
}
