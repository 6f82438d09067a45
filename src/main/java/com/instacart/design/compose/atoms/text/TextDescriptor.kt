package com.instacart.design.compose.atoms.text

import androidx.compose.ui.text.style.TextOverflow
import com.instacart.design.compose.atoms.colors.ColorSpec

/*
 * Describes how text is displayed: its style, color, line limit and overflow.
 */
data class TextDescriptor(
    val styleSpec: TextStyleSpec,
    val colorSpec: ColorSpec? = null,
    val maxLines: Int = Int.MAX_VALUE,
    val overflow: TextOverflow = TextOverflow.Clip,
)
