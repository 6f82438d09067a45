/*
 * Resolves string resources through Android Resources and formats them only when args are given.
 */
package com.instacart.shopper.ids.compose.text

import android.content.res.Resources

class ResourceTextProvider(val resources: Resources) : TextProvider<String> {
    override fun fromResource(resId: Int, args: List<Any?>): String {
        // With no args the string is returned as stored, with no format specifiers applied.
        return if (args.isEmpty()) {
            resources.getString(resId)
        } else {
            resources.getString(resId, *args.toTypedArray())
        }
    }
}
