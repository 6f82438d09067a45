/*
 * Declares the events the batch-accept screen sends into its MVI flow. Subclasses carry the data
 * their handling needs, such as a decline type, a delivery id or a message icon.
 */
package com.instacart.shopper.batch_accept_iss

import com.instacart.shopper.data.batch.assignment.BatchDeclineBtn
import com.instacart.shopper.data.dashboard.DashboardMessageIcon
import com.instacart.shopper.mvi.MviEvent

sealed class BatchAcceptISSEvent : MviEvent() {
    class ScreenLoad : BatchAcceptISSEvent()
    /**
     * requiresConfirmation marks whether this decline needs confirming first. ConfirmDeclineBatch
     * carries only the type.
     */
    data class DeclineBatch(val type: BatchDeclineBtn.Type, val requiresConfirmation: Boolean) : BatchAcceptISSEvent()
    data class ConfirmDeclineBatch(val type: BatchDeclineBtn.Type) : BatchAcceptISSEvent()
    /**
     * withoutConfirmation is false unless the caller sets it.
     */
    class TransitionBatch(val withoutConfirmation: Boolean = false) : BatchAcceptISSEvent()
    class AcceptBatchConfirm : BatchAcceptISSEvent()
    data class DeliveryClick(val deliveryId: Long) : BatchAcceptISSEvent()
    data class StartActivityForDeepLinkAndFinish(val icon: DashboardMessageIcon) : BatchAcceptISSEvent()
}
