package com.instacart.shopper.task.platform.actionableSubjectList

import androidx.compose.runtime.Immutable
import com.instacart.design.compose.atoms.text.internal.ValueText

/**
 * Only identifier and title are required; every other field may be null.
 */
@Immutable
data class SubjectListSubject(
    val identifier: String,
    val leadingAttribute: Attribute?,
    val title: ValueText,
    val text1: ValueText?,
    val text2: ValueText?,
    val pill: Pill?,
    val images: ArrayList<*>?,
)
