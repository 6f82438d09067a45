/*
 * Wraps arbitrary composable content. It can fill the leading slot of action, expandable,
 * navigation and content rows, or the trailing slot of selection rows.
 */
package com.instacart.design.compose.molecules.rows.specs

import androidx.compose.runtime.Composable

data class RowCustomIconSpec(val content: @Composable () -> Unit) : ActionRowSpec.LeadingOption, ExpandableRowSpec.LeadingOption,
    NavigationRowSpec.LeadingOption, ContentRowSpec.LeadingOption, SelectionRowSpec.TrailingOption {
}
