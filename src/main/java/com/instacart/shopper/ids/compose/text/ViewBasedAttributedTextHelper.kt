/*
 * Appends text, converted with the given view, to the builder and returns the builder's new
 * length, which is the end offset of that text.
 */
package com.instacart.shopper.ids.compose.text

import android.text.SpannableStringBuilder
import android.view.View
import com.instacart.design.atoms.Text

object ViewBasedAttributedTextHelper {
    fun appendAndMeasure(text: Text, context: View, builder: SpannableStringBuilder): Int {
        builder.append(text.asText(context))
        return builder.length
    }
}
