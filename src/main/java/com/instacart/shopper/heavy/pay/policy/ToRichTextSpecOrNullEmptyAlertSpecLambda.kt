/*
 * Sends AlertSpecEvent(null) to the event sink, the same event the dismiss callback emits.
 */
package com.instacart.shopper.heavy.pay.policy

internal class ToRichTextSpecOrNullEmptyAlertSpecLambda(
    private val events: (HeavyPayPolicyEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        events(HeavyPayPolicyEvent.AlertSpecEvent(null))
    }
}
