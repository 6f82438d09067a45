/*
 * Formats an item's delivered weight against its ordered weight as one string.
 */
@file:JvmName("StatusLabelUtilsKt")

package com.instacart.shopper.picking.utils

import com.instacart.shopper.data.orderitem.ISOrderItem
import java.text.DecimalFormat

/**
 * Weights show up to two decimals with no trailing zeros, and the pattern's trailing space
 * separates the unit: 1.5 of 2 with unit lb gives "1.5 lb / 2 lb".
 */
fun getPartialWeightString(item: ISOrderItem): String =
    DecimalFormat("#.## ").format(item.deliveredWeightSafe) + "${item.item.costUnit.value} / " +
        DecimalFormat("#.## ").format(item.orderedWeight) + "${item.item.costUnit.value}"
