/*
 * Holds a tab's identifier, title and nullable empty-state data; none of them has a default.
 */
package com.instacart.shopper.task.platform.actionableSubjectList

import androidx.compose.runtime.Immutable

@Immutable
data class Tab(
    val identifier: String,
    val title: String,
    val emptyTabState: EmptyTabStateData?,
)
