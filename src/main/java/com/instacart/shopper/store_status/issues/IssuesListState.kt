/*
 * Issue list screen state: full-load and refresh flags plus the rows shown.
 */
package com.instacart.shopper.store_status.issues

data class IssuesListState(
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val content: List<IssuesListContent> = emptyList()
)
