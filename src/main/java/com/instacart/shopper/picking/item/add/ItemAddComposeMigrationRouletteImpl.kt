/*
 * Decides whether item add uses the Compose UI: any experiment variant other than CONTROL,
 * including an unexpected one, enables it.
 */
package com.instacart.shopper.picking.item.add

import com.instacart.roulette.Features
import com.instacart.roulette.RouletteClient
import javax.inject.Inject

class ItemAddComposeMigrationRouletteImpl
@Inject constructor(
    val client: RouletteClient
) {
    fun useComposeUI(): Boolean {
        val experiment = Features.newExperiment("ful_ft_android_item_add_compose_ui_migration")
        return client.evaluate(experiment) != "CONTROL"
    }
}
