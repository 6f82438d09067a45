/*
 * Sends FilterPillSelected with a Status filter built from the captured FilterConfig's status, so
 * each pill reports its own configured status.
 */
package com.instacart.shopper.delivering.intro

import instacart.fulfillment.public_apis.omega.screens.delivery_list.v1.FilterConfig

private class StatusFilterPillLambda(
    private val eventConsumer: (DeliveryIntroEvent) -> Unit,
    private val config: FilterConfig,
) : () -> Unit {
    override fun invoke() {
        eventConsumer(DeliveryIntroEvent.FilterPillSelected(SelectedFilter.Status(config.status)))
    }
}
