/*
 * Shows the given footer text as one lazy list item, using the shared earnings footer row.
 */
package com.instacart.shopper.earnings.landing.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.instacart.shopper.rls.EarningsFooterRow

@Composable
fun LazyItemScope.RlsEarningsFooterItem(footer: String) {
    EarningsFooterRow(text = footer)
}
