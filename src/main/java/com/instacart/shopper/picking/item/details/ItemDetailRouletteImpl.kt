/*
 * Wraps an untyped client for experiment checks and also acts as a string Predicate. Each method
 * casts the client to the type it needs.
 */
package com.instacart.shopper.picking.item.details

import com.instacart.roulette.Features
import com.instacart.roulette.RouletteClient

import io.reactivex.rxjava3.functions.Predicate

/**
 * hasItemDetailsOptimizations needs the client to be a RouletteClient. test needs it to be a
 * String or null.
 */
class ItemDetailRouletteImpl(val client: Any) : Predicate<String> {

    fun hasItemDetailsOptimizations(): Boolean {
        val variant = (client as RouletteClient).evaluate(
            Features.newExperiment("ful_shopper_instore_item_details_optimizations")
        )
        // Any variant other than exactly "CONTROL" turns the optimizations on.
        return variant != "CONTROL"
    }

    // Matches values equal to the held client when it is a string.
    override fun test(value: String): Boolean {
        return value == client as String?
    }
}
