/*
 * Builds text specs and pushes resolved styles into annotated strings: strings become ValueText,
 * and string resource ids become ResourceText, or ResourceTextWithFormatArgs when format arguments
 * are given.
 */
package com.instacart.design.compose.atoms.text

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.atoms.text.internal.ValueText

@Composable
fun AnnotatedString.Builder.pushStyleSpec(
    style: TextStyleSpec,
    type: StylingType
): Int {
    val resolvedStyle = style.value()
    // Returns the index of the first style pushed; ParagraphAndSpan pushes two styles, so
    // pop(index) with that index removes both of them.
    return when (type) {
        StylingType.Span -> pushStyle(resolvedStyle.toSpanStyle())
        StylingType.Paragraph -> pushStyle(resolvedStyle.toParagraphStyle())
        StylingType.ParagraphAndSpan -> {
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
 * The string resource, formatted with [formatArgs] when there are any.
 */
fun @receiver:StringRes Int.toTextSpec(vararg formatArgs: Any): TextSpec =
    if (formatArgs.isEmpty()) ResourceText(this) else ResourceTextWithFormatArgs(this, formatArgs.toList())

/**
 * Shows [value] as it is, like [toTextSpec].
 */
fun checkedValueText(value: String): ValueText = ValueText(value)

/**
 * JvmName keeps this overload's JVM signature apart from the top-level checkedValueText(String),
 * which would otherwise clash with it.
 */
@JvmName("checkedValueTextOfReceiver")
fun String.checkedValueText(): ValueText = ValueText(this)
