/*
 * Describes a tab that holds groups of subjects and has an optional empty state. The defaults give
 * a tab with no groups and no empty state.
 */
package com.instacart.shopper.task.platform.actionableSubjectList

import androidx.compose.runtime.Immutable
import com.instacart.design.compose.atoms.text.internal.ValueText

@Immutable
data class SubjectListTab(
    val title: ValueText = ValueText(value = ""),
    val emptyState: SubjectListTabEmptyState? = null,
    val groups: List<SubjectListGroup> = listOf(),
)
