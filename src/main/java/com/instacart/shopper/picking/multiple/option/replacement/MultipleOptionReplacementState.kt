/*
 * Immutable screen state that starts out loading, with no content, error or analytics data.
 */
package com.instacart.shopper.picking.multiple.option.replacement

import com.instacart.shopper.core.errors.compose.ErrorContentSpec

data class MultipleOptionReplacementState(
  val isLoading: Boolean = true,
  val content: Content? = null,
  val errorContentSpec: ErrorContentSpec? = null,
  val analyticsData: AnalyticsData? = null
)
