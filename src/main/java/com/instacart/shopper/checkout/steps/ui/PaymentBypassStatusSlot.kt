/*
 * Contract for status rows that a caller composes inside a column layout.
 */
package com.instacart.shopper.checkout.steps.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

interface PaymentBypassStatusSlot {
  @Composable
  fun Content(scope: ColumnScope)
}
