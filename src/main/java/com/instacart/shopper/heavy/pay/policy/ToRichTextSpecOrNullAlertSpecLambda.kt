/*
 * Forwards each alert spec to the event sink, wrapped in an AlertSpecEvent, like the onInvoke
 * callback in GetHeavyPayPolicyImpl.
 */
package com.instacart.shopper.heavy.pay.policy

import com.instacart.design.compose.organisms.specs.AlertSpec

internal class ToRichTextSpecOrNullAlertSpecLambda(
    private val events: (HeavyPayPolicyEvent) -> Unit,
) : (AlertSpec) -> Unit {
    override fun invoke(alert: AlertSpec) {
        events(HeavyPayPolicyEvent.AlertSpecEvent(alert))
    }
}
