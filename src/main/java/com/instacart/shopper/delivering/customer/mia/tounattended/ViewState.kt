/*
 * Holds the immutable screen state for the unattended transition flow; the defaults describe a
 * loading screen with no batch, delivery, error or timer.
 */
package com.instacart.shopper.delivering.customer.mia.tounattended

import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.delivering.state.rpc.DeliveringOrderDelivery
import com.instacart.shopper.ids.compose.sheet.SheetDelegate

/**
 * Default values are evaluated on each construction, so every instance built without options calls
 * defaultCustomerResponseOptions again.
 */
data class ViewState(
  val isLoading: Boolean = true,
  val hasContacted: Boolean = false,
  val batch: ISBatch? = null,
  val delivery: ISOrderDelivery? = null,
  val showTimer: Boolean = false,
  val timerSpec: TimerSpec = TimerSpec(),
  val sheetDelegate: SheetDelegate? = null,
  val throwable: Throwable? = null,
  val deliveringOrderDelivery: DeliveringOrderDelivery? = null,
  val customerResponseOptions: List<CustomerResponseOption> = CustomerResponseOptionHelper.defaultCustomerResponseOptions()
)
