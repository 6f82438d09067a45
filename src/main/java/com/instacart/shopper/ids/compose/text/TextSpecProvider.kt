/*
 * Builds resource-text values from a resource id and its args, dropping null args first.
 */
package com.instacart.shopper.ids.compose.text

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs

object TextSpecProvider : TextProvider<Any> {
    override fun fromResource(resId: Int, args: List<Any?>): Any {
        // Because nulls are removed, listOf(null, 3) yields format args [3], and args that are all
        // null give a plain ResourceText.
        val formatArgs = args.filterNotNull()

        return if (formatArgs.isEmpty()) {
            ResourceText(resId)
        } else {
            ResourceTextWithFormatArgs(resId, formatArgs)
        }
    }
}
