/*
 * Wraps text that is resolved to a CharSequence only when a View is supplied. Factories build
 * resource-backed text with format arguments or literal text, and any Text can be wrapped as a
 * Label.
 */
package com.instacart.design.atoms

import android.view.View

import androidx.annotation.StringRes
import com.instacart.design.sheet.Label

interface Text {
    companion object {
        val EMPTY = ValueText("")
        fun fromResource(@StringRes resource: Int, formatArgs: List<Any> = emptyList()): ResourceText {
            return ResourceText(resource, formatArgs)
        }

        fun value(value: CharSequence): ValueText {
            return ValueText(value)
        }
    }

    fun asText(view: View): CharSequence

    fun label(): Label = Label(this)
}
