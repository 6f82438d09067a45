/*
 * Returns a lazy-list item content lambda that only draws a sub-section divider; each call makes a
 * new lambda.
 */
package com.instacart.shopper.reimbursement.order.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.instacart.design.compose.molecules.SubSectionDivider

internal fun SubSectionDividerLambda(): @Composable LazyItemScope.() -> Unit {
    return {
        SubSectionDivider()
    }
}
