/*
 * Describes one response section: a title, an optional subtitle and its selectable options.
 */
package com.instacart.shopper.reconciliation.survey.v2

import com.instacart.design.compose.atoms.text.internal.ValueText

data class ResponseSectionSpec(
    val title: ValueText,
    val subtitle: ValueText?,
    val options: List<ResponseSpec>
)
