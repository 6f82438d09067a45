/*
 * Returns a lazy-list item content lambda that only draws a section divider.
 */
package com.instacart.shopper.reimbursement.order.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.instacart.design.compose.molecules.SectionDivider

internal fun SectionDividerLambda(): @Composable LazyItemScope.() -> Unit {
    return {
        SectionDivider()
    }
}
