/*
 * Wraps the design system's sub-section divider for use in issue lists.
 */
package com.instacart.shopper.store_status.issues

import androidx.compose.runtime.Composable
import com.instacart.design.compose.molecules.SubSectionDivider

@Composable
internal fun IssuesListSubSectionDivider() {
    SubSectionDivider()
}
