/*
 * Describes one subject entry, with a required identifier and title. It can also carry a leading
 * attribute, two extra texts, a pill and images, all defaulting to null.
 */
package com.instacart.shopper.task.platform.actionableSubjectList

import androidx.compose.runtime.Immutable
import com.instacart.design.compose.atoms.text.internal.ValueText

@Immutable
data class SubjectListSubject(
    val identifier: String,
    val leadingAttribute: Attribute? = null,
    val title: ValueText,
    val text1: ValueText? = null,
    val text2: ValueText? = null,
    val pill: Pill? = null,
    val images: List<Attribute>? = null,
)
