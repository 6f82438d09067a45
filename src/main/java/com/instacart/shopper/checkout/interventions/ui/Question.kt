/*
 * Describes a question to render: either a single choice among options, or a free-text field with
 * hint, instructions and footer.
 */
package com.instacart.shopper.checkout.interventions.ui

import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.shopper.composite_text.CompositeTextSpec

sealed class Question {

    data class SingleSelect(
        val title: RichTextSpec?,
        val subtitle: RichTextSpec?,
        val options: List<Option>,
    ) : Question()

    data class FreeText(
        val title: RichTextSpec?,
        val subtitle: CompositeTextSpec?,
        val footer: RichTextSpec?,
        val hint: String?,
        val value: String,
        val multiline: Boolean,
        val instructions: List<Row>,
        val onValueChange: (String) -> Unit
    ) : Question()
}
