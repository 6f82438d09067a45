package com.instacart.shopper.reimbursement.order.list

import com.instacart.shopper.reimbursement.api.ReimbursementOrderList

sealed class ScreenState {
  // States without data are equal when they are of the same class
  override fun equals(other: Any?): Boolean = javaClass == other?.javaClass

  /**
   * Matches equals: every instance of one subclass has the same hash.
   */
  override fun hashCode(): Int = javaClass.name.hashCode()

  /**
   * Has no fields, so all Loading instances are equal through the base equals.
   */
  class Loading : ScreenState()
  data class Content(val data: ReimbursementOrderList) : ScreenState()
  data class Error(val error: Throwable?) : ScreenState()
}
