/*
 * Data class holding a small button's rich-text label, callback, loading and enabled flags, type
 * and text limits. Lines default to unlimited and overflow to clipping.
 */
package com.instacart.design.compose.molecules.specs.buttons

import androidx.compose.ui.text.style.TextOverflow

import com.instacart.design.compose.atoms.text.RichTextSpec

data class SmallButtonSpec(
    val text: RichTextSpec,
    val onClick: () -> Unit,
    val loading: Boolean = false,
    val enabled: Boolean = true,
    val type: ButtonType,
    val maxLines: Int = Int.MAX_VALUE,
    val textOverflow: TextOverflow = TextOverflow.Clip
)
