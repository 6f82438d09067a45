package com.instacart.design.compose.atoms.text

/**
 * Which parts of a text style [pushStyleSpec] pushes: the span style, the paragraph style, or
 * both.
 */
enum class StylingType {
    Span,
    Paragraph,
    ParagraphAndSpan
}
