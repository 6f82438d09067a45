/*
 * Declares the parent contract the activity's component is built against. Parent's one method
 * returns a BatchNudgeWorkerApiImpl.
 */
package com.instacart.shopper.checkout.cancelled.order

import com.instacart.shopper.batch_nudge.worker.BatchNudgeWorkerApiImpl

interface CheckoutCancelledOrderComponent {

  interface Parent {

    fun checkoutCancelledOrderComponent(): BatchNudgeWorkerApiImpl

  }

}
