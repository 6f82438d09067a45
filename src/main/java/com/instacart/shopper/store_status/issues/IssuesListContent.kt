/*
 * Kinds of row an issues list can show: an empty placeholder, one issue, or a divider.
 */
package com.instacart.shopper.store_status.issues

import com.instacart.shopper.store_status.Issue

sealed class IssuesListContent {

    class NoContent : IssuesListContent()

    data class IssueContent(val issue: Issue) : IssuesListContent()

    class Divider : IssuesListContent()

    /**
     * Two instances of the same class are equal, so every NoContent or Divider matches another;
     * IssueContent's generated equals also compares the issue.
     */
    override fun equals(other: Any?): Boolean {
        return this::class == other?.let { it::class }
    }

    override fun hashCode(): Int {
        return this::class.hashCode()
    }
}
