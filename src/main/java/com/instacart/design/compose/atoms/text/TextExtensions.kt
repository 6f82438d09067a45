package com.instacart.design.compose.atoms.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import com.instacart.design.compose.atoms.text.internal.ValueText

/**
 * Returns the index of the first style pushed. For ParagraphAndSpan, popping to that index removes
 * both styles.
 */
@Composable
fun pushStyleSpec(
    builder: AnnotatedString.Builder,
    style: TextStyleSpec,
    type: StylingType
): Int {
    val resolvedStyle = style.value()
    return when (type) {
        StylingType.Span -> builder.pushStyle(resolvedStyle.spanStyle)
        StylingType.Paragraph -> builder.pushStyle(resolvedStyle.paragraphStyle)
        StylingType.ParagraphAndSpan -> {
            // The paragraph style is pushed first, so the span style nests inside it.
            val index = builder.pushStyle(resolvedStyle.paragraphStyle)
            builder.pushStyle(resolvedStyle.spanStyle)
            index
        }
    }
}

fun String.toTextSpec(): ValueText {
    return ValueText(this)
}
