/*
 * Renders an item spec as title text: the quantity in bold, then the display name in normal
 * weight. It supplies no inline content and no click handler, so only value and stringValue carry
 * logic.
 */
package com.instacart.shopper.checkout.shop2bag

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import com.instacart.design.compose.atoms.text.TextSpec

class OrderItemTitleSpec(
    private val spec: OrderItemSpec,
) : TextSpec {

    override fun inlineContent(): Map<String, InlineTextContent> {
        return emptyMap()
    }

    @Composable
    override fun stringValue(): String {
        // Builds the styled string and drops its styling, so the plain and styled values always
        // hold the same characters.
        return value().text
    }

    @Composable
    override fun value(): AnnotatedString {
        return buildAnnotatedString {
            withStyle(
                SpanStyle(fontWeight = FontWeight.Bold)
            ) {
                // For quantity 3 and name Milk the result reads "3 × Milk" with "3 × " in bold; a
                // zero or negative quantity is printed as it is.
                append("${spec.quantity} × ")
            }
            withStyle(
                SpanStyle(fontWeight = FontWeight.Normal)
            ) {
                append(spec._displayName)
            }
        }
    }

    override fun onAnnotatedStringClick(): ((AnnotatedString.Range<String>) -> Unit)? {
        return null
    }
}
