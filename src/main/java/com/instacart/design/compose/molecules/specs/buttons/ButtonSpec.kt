/*
 * Holds what a button needs to render and react: label, click callback, loading and enabled flags,
 * type, and text line limits.
 */
package com.instacart.design.compose.molecules.specs.buttons

import androidx.compose.ui.text.style.TextOverflow
import com.instacart.design.compose.atoms.text.RichTextSpec

data class ButtonSpec(
        val text: RichTextSpec,
        val onClick: () -> Unit,
        val loading: Boolean = false,
        val enabled: Boolean = true,
        val type: ButtonType = ButtonType.Secondary,
        val maxLines: Int = Int.MAX_VALUE,
        val textOverflow: TextOverflow = TextOverflow.Clip,
)

/**
 * Builds a ButtonSpec with every other default: not loading, enabled, Secondary, no line limit and
 * clipped overflow.
 */
fun buttonSpec(title: RichTextSpec, onClick: () -> Unit): ButtonSpec = ButtonSpec(text = title, onClick = onClick)
