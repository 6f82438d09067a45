package com.instacart.shopper.checkout.shop2bag

import instacart.fulfillment.public_apis.omega.screens.shared.v1.CheckoutProcess
import io.reactivex.rxjava3.functions.Predicate

// Passes once the process is finalized and no longer in progress or waiting for action
object Shop2BagVMBypassPoll1 : Predicate<CheckoutProcess> {
  /**
   * A null finalized_at always fails, and so does a finalized process still in ACTION_REQUIRED or
   * IN_PROGRESS.
   */
  override fun test(t: CheckoutProcess): Boolean = t.finalized_at != null && t.status !in listOf(CheckoutProcess.Status.STATUS_ACTION_REQUIRED, CheckoutProcess.Status.STATUS_IN_PROGRESS)
}
