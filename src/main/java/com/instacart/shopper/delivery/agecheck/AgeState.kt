/*
 * Immutable screen state for the age check, held as data classes so changes are made through copy.
 * The defaults describe a loading state: isLoading is true, there is no delivery, metadata or
 * refresh spec, and the step list is empty. PartialState bundles a delivery, driver, metadata and
 * acknowledgements into one value.
 */
package com.instacart.shopper.delivery.agecheck

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.delivering.state.rpc.DeliveringOrderDelivery
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.omega.state.meta.OmegaMetaWithItemRestriction
import com.instacart.shopper.pharma.rx.OrdersAndAcknowledgements

data class AgeState(
    val isLoading: Boolean = true,
    val delivery: ISOrderDelivery? = null,
    val meta: OmegaMetaWithItemRestriction? = null,
    val steps: List<AgeStep> = listOf(),
    val ordersAndAcknowledgements: OrdersAndAcknowledgements? = null,
    val isAdminOrDeveloper: Boolean = false,
    val refreshSpec: RefreshSpec? = null,
    val deliveringOrderDelivery: DeliveringOrderDelivery? = null,
    val sheetDelegate: SheetDelegate? = null,
) {
    init {
        delivery?.id
    }

    /**
     * Unlike in the outer state, only ordersAndAcknowledgements may be null here; a missing
     * delivery is expressed through ISOptional instead.
     */
    data class PartialState(
        val delivery: ISOptional<ISOrderDelivery>,
        val driver: ISDriver,
        val ordersAndAcknowledgements: OrdersAndAcknowledgements?,
        val meta: OmegaMetaWithItemRestriction,
        val deliveringOrderDelivery: DeliveringOrderDelivery,
    )
}
