/*
 * Models what a row label shows: plain text, rich text, or a loading placeholder. The two text
 * variants carry the same styling fields, with maxLines null when no limit was set.
 */
package com.instacart.design.compose.molecules.rows.specs.label

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec

sealed interface RowLabelSpec {

    data class Text(
        val text: String,
        val color: ColorSpec?,
        val maxLines: Int?,
        val textStyle: TextStyleSpec,
    ) : RowLabelSpec

    data class RichText(
        val text: RichTextSpec,
        val color: ColorSpec?,
        val maxLines: Int?,
        val textStyle: TextStyleSpec,
    ) : RowLabelSpec

    /**
     * Every field has a default, so Loading() with no arguments is valid.
     */
    data class Loading(
        val contentDescription: String? = null,
        val lines: Int = 0,
        val type: Type? = null,
        val textStyle: TextStyleSpec? = null
    ) : RowLabelSpec {
        enum class Type {
            Regular, TrailingLink
        }
    }
}
