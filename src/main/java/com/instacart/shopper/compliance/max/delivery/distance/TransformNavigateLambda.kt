/*
 * Click handler for the help icon: sends a Navigate event whose route is a deep link built from
 * the captured help center string.
 */
package com.instacart.shopper.compliance.max.delivery.distance

import com.instacart.shopper.navigation.Route

internal class TransformNavigateLambda(
    private val events: (ComplianceMaxDeliveryDistanceEvent) -> Unit,
    private val deeplink: String
) : Function0<Unit> {
    override fun invoke() {
        events(
            ComplianceMaxDeliveryDistanceEvent.Navigate(
                navigation = Navigation(
                    route = Route.DeepLink(deeplink)
                )
            )
        )
    }
}
