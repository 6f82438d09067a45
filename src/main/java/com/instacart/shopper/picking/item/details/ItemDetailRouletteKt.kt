/*
 * Adds an extension that reads an experiment variant as a number. It returns null when the variant
 * text does not parse as a Double.
 */
@file:JvmName("ItemDetailRouletteKt")

package com.instacart.shopper.picking.item.details

import com.instacart.roulette.Features
import com.instacart.roulette.RouletteClient

fun ItemDetailRouletteImpl.balanceOnHandThreshold(): Double? {
    // For example, a variant of "2.5" gives 2.5, while "CONTROL" gives null.
    return (client as RouletteClient)
        .evaluate(
            Features.newExperiment("ful_ft_instore_publix_boh")
        )
        .toDoubleOrNull()
}
