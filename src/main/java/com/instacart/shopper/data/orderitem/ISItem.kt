package com.instacart.shopper.data.orderitem

import android.content.res.Resources
import com.google.type.Money
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.atoms.text.text
import com.instacart.shopper.core.utils.android.CurrencyUtil
import com.instacart.shopper.data.R
import com.instacart.shopper.log.legacy.Timber

fun ISItem.isSameProduct(other: ISItem): Boolean {
    // A productId of 0 counts as unknown, so two items that both have id 0 are never the same
    // product.
    return !(this.productId == 0L || other.productId == 0L) && this.productId == other.productId
}


fun ISItem.estimatedPriceAndWeightPerUnit(
    resources: Resources, currencyUtil:
    CurrencyUtil,
    isCatalogSearchEnabled: Boolean
): String {
    val weight = displayEstimatedWeight(resources)
    return if (isCatalogSearchEnabled && !weight.isBlank()) {
        resources.getString(
            R.string.is_text_formatPriceAndWeight,
            displayPrice(currencyUtil, resources),
            displayEstimatedWeight(resources)
        )
    } else {
        // With catalog search off, the weight is always wrapped, so a blank weight yields "()".
        if (isCatalogSearchEnabled) {
            displayPrice(currencyUtil, resources)
        } else {
            "(${displayEstimatedWeight(resources)})"
        }
    }
}

fun ISItem.estimatedPriceAndWeightPerUnit(
    currencyUtil: CurrencyUtil,
    isCatalogSearchEnabled: Boolean
): TextSpec {
    val weight = displaySize?.trim() ?: ""
    val formattedCost = currencyUtil.formatCost(costPricePerUnit, currency)
        ?: ""
    val priceSpec: TextSpec =
        if (!this.useWeightAsUnit() && (costUnit == CostUnit.EACH || costUnit == CostUnit.UNKNOWN) || displayRequestUnit == null) {
            ValueText(formattedCost)
        } else {
            text(
                R.string.text_cost_approximation_per_unit,
                formatArgs = listOf(formattedCost, ValueText(displayRequestUnit!!))
            )
        }
    return if (isCatalogSearchEnabled && weight.isNotBlank()) {
        text(
            R.string.format_display_size_and_price,
            formatArgs = listOf(weight, priceSpec)
        )
    } else if (isCatalogSearchEnabled) {
        priceSpec
    } else {
        ValueText(weight)
    }
}

fun ISItem.displayEstimatedWeight(resources: Resources): String {
    // getString never returns null, so a match here means displaySize is non-null and the !!
    // holds.
    return if (displaySize == resources.getString(R.string.text_quantity_type_each)) {
        displaySize!!
    } else {
        val formattedWeight = displaySize
            ?.replace("~ ", "", false)
            ?: ""
        val estimatedWeight =
            resources.getString(R.string.text_estimated_each, formattedWeight)
                .replace("~ ", "", false)
        // A size with no digit, such as "large", gives an empty string rather than an estimate.
        if (displaySize?.any { it.isDigit() } == true) estimatedWeight else ""
    }
}

fun ISItem.displayPrice(currencyUtil: CurrencyUtil, resources: Resources): String {
    val formattedCost = currencyUtil.formatCost(costPricePerUnit, currency)
    return if (this.useWeightAsUnit() || costUnit != CostUnit.EACH) {
        resources.getString(
            R.string.text_cost_approximation_per_unit,
            formattedCost,
            costUnit.value
        )
    } else {
        formattedCost
    }
}

fun ISItem.getSafeDisplayName() = displayName.ifEmpty { name.orEmpty() }

fun ISItem.imageUrlSafe(): String {
    return imageUrl?.let {
        // Blank URLs and "/missing-item" URLs fall back to largeImageUrl, then to "fake_url".
        if (it.isBlank() || it.contains("/missing-item")) {
            null
        } else {
            imageUrl
        }
    } ?: largeImageUrl ?: "fake_url"
}

fun Money.toDouble(): Double {
    val d = units.toDouble()
    // nanos are billionths of a unit: units 3 with nanos 500_000_000 gives 3.5.
    val n = nanos.toDouble() * 1e-9
    return d + n
}

fun String.toCostUnit(): CostUnit {
    // Matching ignores case; any other string is logged and mapped to UNKNOWN.
    return when (lowercase()) {
        "each" -> CostUnit.EACH
        "lb" -> CostUnit.LB
        "kg" -> CostUnit.KG
        else -> CostUnit.UNKNOWN.also { Timber.w("cannot determine cost unit of $this") }
    }
}
