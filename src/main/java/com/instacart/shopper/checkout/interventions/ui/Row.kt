/*
 * One instruction line: an optional icon slot beside rich text, used in FreeText questions and
 * Sections.
 */
package com.instacart.shopper.checkout.interventions.ui

import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.text.RichTextSpec

data class Row(
    val icon: ContentSlot?,
    val text: RichTextSpec,
)
