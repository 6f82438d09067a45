/*
 * Wraps a RouletteClient to answer four on/off questions about the type-safe shopper order item
 * flow. Three checks evaluate experiments and treat any variant other than CONTROL as enabled. The
 * dry-run check reads a boolean feature toggle directly. Each call evaluates again, and no result
 * is kept.
 */
package com.instacart.shopper.picking.orderitem

import com.instacart.roulette.FeatureToggle
import com.instacart.roulette.Features
import com.instacart.roulette.RouletteClient

class OrderItemsRouletteImpl(
    internal val client: RouletteClient
) {
    fun isTypeSafeSOIEnabled(): Boolean {
        val feature = Features.newExperiment(
            name = "ful_ft_android_typesafe_soi"
        )
        // Any variant string other than CONTROL counts as enabled, including variants this code
        // never names.
        return client.evaluate(feature) != "CONTROL"
    }

    fun isDryRunTypeSafeSOIEnabled(): Boolean {
        val feature = FeatureToggle(slug = "ful_ft_android_dry_run_typesafe_soi")
        return client.evaluate(feature)
    }

    fun disableLegacyBulkSOIFetch(): Boolean {
        val feature = Features.newExperiment(
            name = "ful_ft_android_deprecate_rest_soi"
        )
        return client.evaluate(feature) != "CONTROL"
    }

    fun isBypassPickingTypeSafeFlow(): Boolean {
        val feature = Features.newExperiment(
            name = "ful_ft_android_bypass_picking_typesafe_flow"
        )
        return client.evaluate(feature) != "CONTROL"
    }
}
