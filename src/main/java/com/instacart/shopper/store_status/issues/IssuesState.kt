/*
 * Tabbed screen state: the tabs with their counts and the selected tab's index.
 */
package com.instacart.shopper.store_status.issues

data class IssuesState(
    val tabs: List<IssueTab> = emptyList(),
    val selectedTab: Int = 0
)
