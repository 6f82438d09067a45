/*
 * Builds a two-part sentence for the design system's TextSpec: normal-weight text followed by bold
 * text, with no inline content and no click handler. stringValue returns the plain text of that
 * same annotated string, so both accessors give the same words.
 */
package com.instacart.shopper.picking.replacement.list

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import com.instacart.design.compose.atoms.text.TextSpec

class EmphasizedTextInSentenceSpec(
  private val normalText: String,
  private val boldText: String
) : TextSpec {
  override fun inlineContent(): Map<String, InlineTextContent> = emptyMap()

  @Deprecated("Deprecated in TextSpec")
  override fun onAnnotatedStringClick(): ((AnnotatedString.Range<String>) -> Unit)? = null

  @Composable
  override fun stringValue(): String {
    return value().text
  }

  @Composable
  override fun value(): AnnotatedString {
    return buildAnnotatedString {
      withStyle(style = SpanStyle(fontWeight = FontWeight.Normal)) {
        append(normalText)
      }
      withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
        // The leading space separates the two parts and sits inside the bold span. For example,
        // normalText "Replace with" and boldText "Milk" give "Replace with Milk", and the bold
        // span covers " Milk".
        append(" $boldText")
      }
    }
  }
}
