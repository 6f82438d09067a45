/*
 * Results of the tabbed issues screen: the latest active and resolved lists, or a newly chosen tab
 * position.
 */
package com.instacart.shopper.store_status.issues

import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.store_status.Issue

sealed class IssuesResult : MviResult() {
    data class ObserveIssuesResult(val activeIssues: List<Issue>, val resolvedIssues: List<Issue>) : IssuesResult()
    data class TabSelectResult(val position: Int) : IssuesResult()
}
