/*
 * Describes one checkout process and derives flags from its type, status and finalized time that
 * drive rejection, refunds, polling and tracking-card checks. The derived vals are computed once,
 * when the object is built. Later assignments to the var checkoutStatus or finalizedAt therefore
 * do not change them. Refund decisions read the nested action-required type and data.
 */
package com.instacart.telvaren.v2.model

import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.ext.CollectionExt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.util.Date

@JsonClass(generateAdapter = true)
data class ISCheckoutProcess(
    @Json(name = "process_type") val processType: ISCheckoutProcessType,
    @Json(name = "checkout_status") var checkoutStatus: ISCheckoutProcessStatus,
    @Json(name = "finalized_at") var finalizedAt: Date? = null,
    @Json(name = "tracking_card") val trackingCard: ISTrackingCard? = null,
    @Json(name = "tracking_card_pending") val trackingCardPending: Boolean = false,
    @Json(name = "action_required") val actionRequired: ISCheckoutActionRequired? = null
) : Serializable {

    /**
     * ACTION_REQUIRED also counts as rejected, so rejected is true whenever requiresRefund is.
     */
    val rejected =
        listOf(ISCheckoutProcessStatus.REJECTED, ISCheckoutProcessStatus.ACTION_REQUIRED)
            .contains(checkoutStatus)

    val requiresRefund =
        listOf(ISCheckoutProcessStatus.ACTION_REQUIRED)
            .contains(checkoutStatus)

    /**
     * True only when a finalized time is set and the status is neither ACTION_REQUIRED nor
     * IN_PROGRESS; a null time is never finalized.
     */
    val finalized = finalizedAt != null && !listOf(
        ISCheckoutProcessStatus.ACTION_REQUIRED,
        ISCheckoutProcessStatus.IN_PROGRESS
    )
        .contains(checkoutStatus)

    // Process types that keep polling after being finalized
    val pollOnFinalized =
        listOf(
            ISCheckoutProcessType.KROGER_BYPASS,
            ISCheckoutProcessType.KROGER_IN_STORE,
            ISCheckoutProcessType.WEGMANS_BYPASS
        ).contains(processType)

    /**
     * For example, a KROGER_BYPASS process with finalizedAt set and status APPROVED keeps polling,
     * while a BJS_BYPASS one in the same state stops. CANCELED or ACTION_REQUIRED stops polling
     * for any type.
     */
    val stopPolling =
        ((finalizedAt != null) && !pollOnFinalized) || listOf(
            ISCheckoutProcessStatus.CANCELED,
            ISCheckoutProcessStatus.ACTION_REQUIRED
        )
            .contains(checkoutStatus)

    /**
     * True for the two listed types once approved or rejected, unless the tracking card's type is
     * BYPASS; a null card also counts as missing.
     */
    val missingTrackingCard =
        listOf(
            ISCheckoutProcessType.KROGER_IN_STORE,
            ISCheckoutProcessType.BJS_BYPASS
        ).contains(processType)
                && listOf(
            ISCheckoutProcessStatus.APPROVED,
            ISCheckoutProcessStatus.REJECTED
        ).contains(checkoutStatus)
                && this.trackingCard?.cardType != TrackingCardType.BYPASS

    fun hasItemsToRefund(): Boolean {
        // Checks both the plain id list and the per-item refunds; either one being non-empty is
        // enough.
        return CollectionExt.isNotEmptyNorNull(this.actionRequired?.data?.refundOrderItemIds) ||
            CollectionExt.isNotEmptyNorNull(this.actionRequired?.data?.refundPayload)
    }

    /**
     * Insufficient funds refunds every item. Invalid lines refunds an item listed in
     * refundPayload, and falls back to the plain id list only when refundPayload is null or empty.
     * A null action type refunds nothing.
     */
    fun includeInRefunds(orderItem: ISOrderItem): Boolean {
        return when (this.actionRequired?.type) {
            ISCheckoutActionType.INSUFFICIENT_FUNDS -> true
            ISCheckoutActionType.INVALID_LINES -> {
                // For example, if refundPayload holds only item 5 and refundOrderItemIds holds 7,
                // item 7 gets false, because the non-empty payload blocks the id-list fallback.
                if (this.actionRequired?.data?.refundPayload?.any { it.orderItemId == orderItem.id } == true) {
                    true
                } else if (
                    this.actionRequired?.data?.refundPayload.isNullOrEmpty() &&
                    this.actionRequired?.data?.refundOrderItemIds?.contains(orderItem.id) == true
                ) {
                    true
                } else {
                    false
                }
            }
            else -> false
        }
    }

    /**
     * True when the status was CANCELED or ACTION_REQUIRED at construction.
     */
    fun showBypassActionRequired(): Boolean {
        return showCancelDialog() || requiresRefund
    }

    fun showCancelDialog(): Boolean {
        return checkoutStatus == ISCheckoutProcessStatus.CANCELED
    }
}
