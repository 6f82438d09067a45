/*
 * Single-method interface mapping placeholder data to a string, or null.
 */
package com.instacart.shopper.composite_text

import com.instacart.shopper.data.placeholder.PlaceholderData

fun interface PlaceholderResolver {
    fun resolve(placeholder: PlaceholderData): String?
}
