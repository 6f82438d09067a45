package com.instacart.shopper.ids.compose.text

import java.util.UUID

/**
 * AttributedText is data class to describe a segment of text with
 * attributes such as click listener, size, color, etc so that it can be rendered
 * differently inside a bigger block of text
 */
data class AttributedText<Text, Color, Style, Click>(
    val text: Text,
    val color: Color? = null,
    val style: Style? = null,
    val weight: FontWeight? = null,
    val onClick: Click? = null,
    val underline: Boolean = false,
    val lineThrough: Boolean = false,
    val background: Color? = null,
    val size: Int? = null,
) {
    enum class FontWeight {
        Normal, SemiBold, Bold
    }

    /**
     * Each instance gets a fresh random tag. Because tag is outside the constructor, equals and
     * hashCode ignore it.
     */
    data class OnClick(val onClick: () -> Unit) {
        val tag: String = UUID.randomUUID().toString()
    }
}
