/*
 * Describes one issues tab: a title resource formatted with its count, plus status and tag.
 */
package com.instacart.shopper.store_status.issues

import androidx.annotation.StringRes
import com.instacart.shopper.store_status.IssueStatus

data class IssueTab(
    @StringRes val title: Int,
    val count: Int,
    val status: IssueStatus,
    val tag: String,
)
