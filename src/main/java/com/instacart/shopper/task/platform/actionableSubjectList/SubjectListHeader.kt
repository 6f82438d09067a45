/*
 * Pairs an optional description with an optional SubjectListButton; both default to null.
 */
package com.instacart.shopper.task.platform.actionableSubjectList

import androidx.compose.runtime.Immutable

@Immutable
data class SubjectListHeader(
    val description: String? = null,
    val actionButton: SubjectListButton? = null,
)
