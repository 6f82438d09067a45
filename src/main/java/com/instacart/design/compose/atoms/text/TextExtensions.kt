package com.instacart.design.compose.atoms.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import com.instacart.design.compose.atoms.text.internal.ValueText

/**
 * Returns the index of the first style pushed. For ParagraphAndSpan, popping to that index removes
 * both styles.
 */
@Composable
fun AnnotatedString.Builder.pushStyleSpec(
    style: TextStyleSpec,
    type: StylingType
): Int {
    val resolvedStyle = style.value()
    return when (type) {
        StylingType.Span -> pushStyle(resolvedStyle.toSpanStyle())
        StylingType.Paragraph -> pushStyle(resolvedStyle.toParagraphStyle())
        StylingType.ParagraphAndSpan -> {
            // The paragraph style is pushed first, so the span style nests inside it.
            val index = pushStyle(resolvedStyle.toParagraphStyle())
            pushStyle(resolvedStyle.toSpanStyle())
            index
        }
    }
}

fun String.toTextSpec(): ValueText {
    return ValueText(this)
}

/**
 * Shows [value] as it is, like [toTextSpec].
 */
fun checkedValueText(value: String): ValueText = ValueText(value)

@JvmName("checkedValueTextOfReceiver")
fun String.checkedValueText(): ValueText = ValueText(this)
