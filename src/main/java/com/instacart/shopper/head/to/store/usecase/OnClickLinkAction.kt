package com.instacart.shopper.head.to.store.usecase

import com.instacart.shopper.head.to.store.models.HeadToStoreEvent
import com.instacart.shopper.head.to.store.models.OnClick

/**
 * Usable wherever a plain no-argument click callback is expected.
 */
private class OnClickLinkAction(
    private val events: (HeadToStoreEvent) -> Unit,
    private val linkAction: OnClick.InformationSheet.LinkAction,
) : () -> Unit {
    override fun invoke() {
        // Link actions are not supported and fail when invoked.
        throw NullPointerException()
    }
}
