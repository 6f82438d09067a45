/*
 * Describes a sub-option section: a title, pill options and an optional comment field spec.
 */
package com.instacart.shopper.reconciliation.survey.v2

import com.instacart.design.compose.molecules.specs.PillSpec
import com.instacart.design.compose.atoms.text.internal.ValueText

data class SubOptionSectionSpec(
    val title: ValueText,
    val options: List<PillSpec>,
    val comment: CommentSpec?
)
