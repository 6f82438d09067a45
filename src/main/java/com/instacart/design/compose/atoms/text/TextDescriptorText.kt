package com.instacart.design.compose.atoms.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.instacart.design.compose.atoms.colors.valueOrUnspecified

/**
 * Renders rich text with the style, color, line limit and overflow that [textDescriptor] holds.
 */
@Composable
fun Text(
    text: RichTextSpec,
    modifier: Modifier = Modifier,
    textDescriptor: TextDescriptor,
) {
    Text(
        text = text,
        modifier = modifier,
        style = textDescriptor.styleSpec,
        color = textDescriptor.colorSpec.valueOrUnspecified(),
        maxLines = textDescriptor.maxLines,
        overflow = textDescriptor.overflow,
    )
}
