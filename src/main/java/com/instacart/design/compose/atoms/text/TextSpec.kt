package com.instacart.design.compose.atoms.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import com.instacart.design.compose.atoms.text.internal.ValueText

interface TextSpec : RichTextSpec {

    @Composable
    fun stringValue(): String

    @Composable
    override fun value(): AnnotatedString {
        // The string is wrapped with no styles or annotations.
        return AnnotatedString(text = stringValue())
    }

    companion object {
        /**
         * Returns a [TextSpec] that displays [value].
         */
        fun fromString(value: String): ValueText {
            return ValueText(value)
        }
    }
}

/**
 * Returns a [TextSpec] that displays [value], as [TextSpec.fromString] does.
 */
fun TextSpec(value: String): TextSpec = TextSpec.fromString(value)
