/*
 * Describes one group of subjects with an optional title and trailing rich text. Every field has a
 * default, so SubjectListGroup() is a Navigation group with no subjects.
 */
package com.instacart.shopper.task.platform.actionableSubjectList

import androidx.compose.runtime.Immutable
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.TextSpec

@Immutable
data class SubjectListGroup(
    val title: TextSpec? = null,
    val trailingText: RichTextSpec? = null,
    val subjects: List<SubjectListSubject> = listOf(),
    val style: SubjectListGroupStyle = SubjectListGroupStyle.Navigation,
)
