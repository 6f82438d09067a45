/*
 * Actions sent to an issues list: load the issues with one status, optionally as a refresh, or
 * follow a clicked link.
 */
package com.instacart.shopper.store_status.issues

import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.store_status.IssueStatus

sealed class IssuesListEvent : MviEvent() {
    data class LoadEvent(val isRefreshing: Boolean, val status: IssueStatus) : IssuesListEvent()
    data class LinkClickEvent(val link: String) : IssuesListEvent()
}
