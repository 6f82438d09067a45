/*
 * Wraps a step number that rejects negatives, e.g. StepIndex(-1) throws, and prints as the bare
 * number.
 */
package com.instacart.shopper.data.orderitem

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StepIndex(val value: Int) : Parcelable {

  init {
    require(value >= 0) { "Step index must be non-negative, got: $value" }
  }

  override fun toString(): String = value.toString()
}
