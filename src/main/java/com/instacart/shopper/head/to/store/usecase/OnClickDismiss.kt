/*
 * Callback that, when invoked, sends a ClearAlertSpecEvent to the event sink given at
 * construction.
 */
package com.instacart.shopper.head.to.store.usecase

import com.instacart.shopper.head.to.store.models.HeadToStoreEvent

private class OnClickDismiss(
    private val events: (HeadToStoreEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        events(HeadToStoreEvent.ClearAlertSpecEvent())
    }
}
