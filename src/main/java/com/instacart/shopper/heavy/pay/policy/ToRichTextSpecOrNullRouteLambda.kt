/*
 * Wraps a link string in a deep-link route and sends it to the event sink as a RouteEvent.
 */
package com.instacart.shopper.heavy.pay.policy

import com.instacart.shopper.navigation.Route

internal class ToRichTextSpecOrNullRouteLambda(
    private val events: (HeavyPayPolicyEvent) -> Unit,
) : (String) -> Unit {
    override fun invoke(link: String) {
        events(HeavyPayPolicyEvent.RouteEvent(Route.DeepLink(link)))
    }
}
