/*
 * Wraps the rich text for Configuration's optional toll section.
 */
package com.instacart.shopper.batch.acceptance.sheet

import com.instacart.design.compose.atoms.text.RichTextSpec

data class Toll(
    val text: RichTextSpec
)
