/*
 * Sends a FilterPillSelected event carrying SelectedFilter.All to the consumer on each invocation.
 */
package com.instacart.shopper.delivering.intro

private class AllFilterPillLambda(
    private val eventConsumer: (DeliveryIntroEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        eventConsumer(DeliveryIntroEvent.FilterPillSelected(SelectedFilter.All))
    }
}
