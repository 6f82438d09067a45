/*
 * Converts a nullable wire CheckoutProcess into the client ISCheckoutProcess and returns null when
 * the message is absent. Type and status go through exhaustive when mappings. The finalized_at
 * instant becomes a java.util.Date. Any tracking card is passed to toISTrackingCard together with
 * the given ids transformer and the optional deeplink click handler.
 */
package com.instacart.shopper.data.rpc

import com.instacart.telvaren.v2.model.ISCheckoutProcess
import com.instacart.telvaren.v2.model.ISCheckoutProcessStatus
import com.instacart.telvaren.v2.model.ISCheckoutProcessType
import com.instacart.shopper.ids.proto.IdsTransformerImpl

import instacart.fulfillment.public_apis.omega.screens.shared.v1.CheckoutProcess

import java.util.Date

/**
 * A null receiver yields null; otherwise finalizedAt and trackingCard are null exactly when their
 * wire sources are null.
 */
fun CheckoutProcess?.toClientModel(
    idsTransformer: IdsTransformerImpl,
    deeplinkClickHandler: ((String) -> Unit)?
): ISCheckoutProcess? {
    if (this == null) return null
    return ISCheckoutProcess(
        processType = this.type.toClientModel(),
        checkoutStatus = this.status.toClientModel(),
        finalizedAt = finalized_at?.let { Date.from(it) },
        trackingCard = tracking_card?.toISTrackingCard(idsTransformer, deeplinkClickHandler)
    )
}

/**
 * The when has no else branch, so adding a wire Type value breaks compilation until a branch is
 * added here; each value maps to the client constant of the same name.
 */
private fun CheckoutProcess.Type.toClientModel(): ISCheckoutProcessType {
    return when(this){
        CheckoutProcess.Type.TYPE_UNKNOWN -> ISCheckoutProcessType.UNKNOWN
        CheckoutProcess.Type.TYPE_PAYMENT_BYPASS -> ISCheckoutProcessType.PAYMENT_BYPASS
        CheckoutProcess.Type.TYPE_CHECKOUT_BYPASS -> ISCheckoutProcessType.CHECKOUT_BYPASS
        CheckoutProcess.Type.TYPE_IN_STORE -> ISCheckoutProcessType.IN_STORE
        CheckoutProcess.Type.TYPE_BYPASS_PUSH -> ISCheckoutProcessType.BYPASS_PUSH
        CheckoutProcess.Type.TYPE_BYPASS_PULL -> ISCheckoutProcessType.BYPASS_PULL
        CheckoutProcess.Type.TYPE_KROGER_BYPASS -> ISCheckoutProcessType.KROGER_BYPASS
        CheckoutProcess.Type.TYPE_KROGER_IN_STORE -> ISCheckoutProcessType.KROGER_IN_STORE
        CheckoutProcess.Type.TYPE_BJS_BYPASS -> ISCheckoutProcessType.BJS_BYPASS
        CheckoutProcess.Type.TYPE_SCHNUCKS_IN_STORE -> ISCheckoutProcessType.SCHNUCKS_IN_STORE
        CheckoutProcess.Type.TYPE_ALBERTSONS_BYPASS -> ISCheckoutProcessType.ALBERTSONS_BYPASS
        CheckoutProcess.Type.TYPE_PUBLIX_BYPASS -> ISCheckoutProcessType.PUBLIX_BYPASS
        CheckoutProcess.Type.TYPE_WEGMANS_BYPASS -> ISCheckoutProcessType.WEGMANS_BYPASS
        CheckoutProcess.Type.TYPE_ALDI_BYPASS -> ISCheckoutProcessType.ALDI_BYPASS
    }
}

private fun CheckoutProcess.Status.toClientModel(): ISCheckoutProcessStatus {
    return when(this) {
        // An unknown status maps to IN_PROGRESS, while an unknown type keeps a separate UNKNOWN
        // value.
        CheckoutProcess.Status.STATUS_UNKNOWN -> ISCheckoutProcessStatus.IN_PROGRESS
        CheckoutProcess.Status.STATUS_IN_PROGRESS -> ISCheckoutProcessStatus.IN_PROGRESS
        CheckoutProcess.Status.STATUS_APPROVED -> ISCheckoutProcessStatus.APPROVED
        CheckoutProcess.Status.STATUS_REJECTED -> ISCheckoutProcessStatus.REJECTED
        CheckoutProcess.Status.STATUS_ACTION_REQUIRED -> ISCheckoutProcessStatus.ACTION_REQUIRED
        CheckoutProcess.Status.STATUS_AUDITING_IN_PROGRESS -> ISCheckoutProcessStatus.AUDITING_IN_PROGRESS
        CheckoutProcess.Status.STATUS_CANCELED -> ISCheckoutProcessStatus.CANCELED
    }
}
