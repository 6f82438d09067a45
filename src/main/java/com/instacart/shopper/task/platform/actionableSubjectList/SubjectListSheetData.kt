/*
 * Bundles the texts and events for a sheet with a primary and a secondary action. Only the
 * secondary event may be absent; its title is still required.
 */
package com.instacart.shopper.task.platform.actionableSubjectList

import androidx.compose.runtime.Immutable
import com.instacart.design.compose.atoms.text.TextSpec

@Immutable
data class SubjectListSheetData(
    val title: TextSpec,
    val description: TextSpec,
    val primaryActionTitle: TextSpec,
    val primaryAction: ActionableSubjectListEvent.TransitionNext,
    val secondaryActionTitle: TextSpec,
    val secondaryAction: ActionableSubjectListEvent.TransitionNext? = null,
)
