/*
 * Draws a shared section divider; it can only be called inside a lazy list item scope.
 */
package com.instacart.shopper.checkout.payment.bypass

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.instacart.design.compose.molecules.SectionDivider

@Composable
internal fun LazyItemScope.CheckoutPaymentBypassSectionDivider() {
    SectionDivider()
}
