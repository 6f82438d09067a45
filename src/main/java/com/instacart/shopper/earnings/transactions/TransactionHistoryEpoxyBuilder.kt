package com.instacart.shopper.earnings.transactions

import androidx.compose.runtime.Composable
import com.instacart.design.compose.molecules.SectionDivider

// Divider rendered between transaction history sections; the Long is the item id.
internal val transactionHistorySectionDivider: @Composable (Long) -> Unit = {
  SectionDivider()
}
