/*
 * Optional image URL and description used as SubjectListTab's empty state.
 */
package com.instacart.shopper.task.platform.actionableSubjectList

import androidx.compose.runtime.Immutable

@Immutable
data class SubjectListTabEmptyState(
    val imageUrl: String? = null,
    val description: String? = null,
)
