/*
 * Holds the text, circle content and optional counter that the Badge composable draws.
 */
package com.instacart.shopper.metrics.composable

import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.text.RichTextSpec

data class BadgeSpec(
    val text: RichTextSpec,
    val contentSlot: ContentSlot,
    val idsBadge: com.instacart.design.compose.molecules.specs.BadgeSpec.Counter?,
)
