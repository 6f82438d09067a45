/*
 * Shows the given header string as one lazy list item. The string is converted to the text spec
 * that the shared earnings header row takes.
 */
package com.instacart.shopper.earnings.landing.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.shopper.rls.EarningsHeaderRow

@Composable
fun LazyItemScope.RlsEarningsHeaderItem(header: String) {
    EarningsHeaderRow(header.toTextSpec())
}
