/*
 * Holds the list screen's mutually exclusive states: Loading, Content holding the landing list, or
 * Error.
 */
package com.instacart.shopper.reimbursement.list.ui

import com.instacart.shopper.reimbursement.api.ReimbursementLandingList

sealed class ScreenState {
  /**
   * Equality is by runtime class, so any two Loading or Error instances compare equal.
   */
  override fun equals(other: Any?) = javaClass == other?.javaClass
  override fun hashCode() = javaClass.name.hashCode()

  class Loading : ScreenState()

  data class Content(val data: ReimbursementLandingList? = null) : ScreenState() {
    override fun equals(other: Any?) = other is Content && data == other.data
    override fun hashCode() = data.hashCode()
  }

  class Error : ScreenState()
}
