package com.instacart.shopper.checkout.rx

import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.omega.state.OmegaStateRxCheckout
import com.instacart.shopper.picking.checkout.common.CheckoutData

sealed class RxCheckoutResult {
    data class ScreenLoadResult(
        val batch: ISBatch,
        val meta: OmegaStateRxCheckout.MetaRxCheckout,
    ) : RxCheckoutResult()

    data class OpenCardResult(val data: CheckoutData<OmegaStateRxCheckout.MetaRxCheckout>) : RxCheckoutResult()

    data class FinishCardResult(val data: CheckoutData<OmegaStateRxCheckout.MetaRxCheckout>) : RxCheckoutResult()

    data class DeliveryRefreshResult(val data: CheckoutData<OmegaStateRxCheckout.MetaRxCheckout>) : RxCheckoutResult()
}
