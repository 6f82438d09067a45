/*
 * Wraps a String or a Spanned in SpannedRichText; by default each passes a URL handler that
 * returns false for every URL.
 */
package com.instacart.shopper.composite_text.spanned

import android.text.Spanned
import com.instacart.design.compose.atoms.text.TextStyleSpec

fun String.parseAsHtmlRichText(
  linkStyle: TextStyleSpec? = null,
  urlHandler: (String) -> Boolean = { false },
): SpannedRichText = SpannedRichText(this, linkStyle, urlHandler)

/**
 * Unlike the String version, this always passes a null link style.
 */
fun Spanned.toRichTextSpec(
  urlHandler: (String) -> Boolean = { false },
): SpannedRichText = SpannedRichText(
  sequence = this, linkStyle = null, urlHandler = urlHandler
)
