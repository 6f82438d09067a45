/*
 * Results of the issue list: one step of a load, with its refresh flag and loading, content or
 * error, or a clicked link.
 */
package com.instacart.shopper.store_status.issues

import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.store_status.Issue
import com.telvaren.mvi.ISLce

sealed class IssuesListResult : MviResult() {
    data class LoadResult(val isRefreshing: Boolean, val issuesLce: ISLce<List<Issue>>) : IssuesListResult()
    data class LinkClickResult(val link: String) : IssuesListResult()
}
