/*
 * Holds the handoff verification screen state. By default it is loading, with no delivery, steps
 * or acknowledgements, and both flags false. PartialState groups the delivery, driver,
 * acknowledgements, item-restriction meta and zone flag together.
 */
package com.instacart.shopper.handoff.verification

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.omega.state.meta.OmegaMetaWithItemRestriction
import com.instacart.shopper.pharma.rx.OrdersAndAcknowledgements

data class HandoffVerificationState(
    val isLoading: Boolean = true,
    val delivery: ISOrderDelivery? = null,
    val steps: List<HandoffVerificationStep> = emptyList(),
    val ordersAndAcknowledgements: OrdersAndAcknowledgements? = null,
    val isAdminOrDeveloper: Boolean = false,
    val refreshSpec: RefreshSpec? = null,
    val isSeattleZone: Boolean = false,
) {

    init {
        delivery?.id
    }

    /**
     * The delivery is wrapped in ISOptional rather than being nullable, the driver is required,
     * and acknowledgements and meta may be null.
     */
    data class PartialState(
        val delivery: ISOptional<ISOrderDelivery>,
        val driver: ISDriver,
        val ordersAndAcknowledgements: OrdersAndAcknowledgements?,
        val meta: OmegaMetaWithItemRestriction?,
        val isSeattleZone: Boolean,
    )
}
