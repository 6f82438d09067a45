/*
 * Draws a section divider keyed "disclaimer_divider"; being a LazyItemScope extension, it can only
 * be called from within a lazy list item.
 */
package com.instacart.shopper.earnings.payment.methods.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.instacart.design.compose.molecules.Divider
import com.instacart.design.compose.molecules.specs.DividerSpec

@Composable
internal fun LazyItemScope.PaymentMethodsScaffoldDivider() {
    Divider(
        DividerSpec.Section("disclaimer_divider")
    )
}
