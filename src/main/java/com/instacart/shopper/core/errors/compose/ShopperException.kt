/*
 * An error that holds string resource ids for its alert title and description, and returns each as
 * ErrorData with no format arguments.
 */
package com.instacart.shopper.core.errors.compose

import com.instacart.shopper.core.errors.ErrorData
import com.instacart.shopper.core.errors.PresentableError

data class ShopperException(
  val title: Int,
  val description: Int
) : PresentableError, Throwable() {

  /**
   * Returning this skips stack capture, so every instance has an empty stack trace.
   */
  override fun fillInStackTrace(): ShopperException = this

  override fun message(): ErrorData {
    return ErrorData(resID = description, arguments = emptyList())
  }

  override fun title(): ErrorData {
    return ErrorData(resID = title, arguments = emptyList())
  }
}
