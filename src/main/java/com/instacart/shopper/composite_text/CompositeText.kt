package com.instacart.shopper.composite_text

import com.instacart.shopper.ids.compose.text.AttributedText

/**
 * Multipart text with attribution to be rendered.
 */
data class CompositeText<Text: Any, Color: Any, Style: Any, Click: Any?>(
    val parts: List<AttributedText<Text, Color, Style, Click>>
)
