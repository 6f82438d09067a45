/*
 * Holds the unattended screen's customer name, loading flag and optional error alert.
 */
package com.instacart.shopper.delivering.unattended

import com.instacart.shopper.core.errors.compose.ErrorContentSpec

data class ViewState(
  val customerNameWithLastInitial: String? = null,
  val loading: Boolean = true,
  val errorContentSpec: ErrorContentSpec? = null,
)
