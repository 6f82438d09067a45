/*
 * Declares what handling an age check event can produce for the reducer: loaded screen data with
 * delivery, metadata, steps and admin flag, a loading error, updated steps or delivery, sheet show
 * and close requests, and wrapped one-off effects.
 */
package com.instacart.shopper.delivery.agecheck

import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.delivering.state.rpc.DeliveringOrderDelivery
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.omega.state.meta.OmegaMetaWithItemRestriction
import com.instacart.shopper.pharma.rx.OrdersAndAcknowledgements

sealed class AgeResult : MviResult() {

    data class ShowSheet(val sheetDelegate: SheetDelegate) : AgeResult()

    data class ScreenLoad(
        val delivery: ISOrderDelivery,
        val meta: OmegaMetaWithItemRestriction,
        val isAdminOrDeveloper: Boolean,
        val steps: ArrayList<AgeStep>,
        val ordersAndAcknowledgements: OrdersAndAcknowledgements?,
        val deliveringOrderDelivery: DeliveringOrderDelivery,
    ) : AgeResult()

    data class LoadingError(
        val throwable: Throwable
    ) : AgeResult()

    /**
     * Carries the step list together with the delivery, so both change in a single result.
     */
    data class InstructStepNext(val steps: List<AgeStep>, val delivery: ISOrderDelivery) : AgeResult()

    data class DeliveryUpdate(val delivery: ISOrderDelivery) : AgeResult()

    object CloseSheet : AgeResult()

    /**
     * Wraps an AgeEffect, so one-off outcomes travel as results alongside state updates.
     */
    data class Effect(val effect: AgeEffect) : AgeResult()
}
