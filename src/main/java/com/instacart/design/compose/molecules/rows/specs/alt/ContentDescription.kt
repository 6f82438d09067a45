/*
 * Defines two field-less cases of a sealed interface and a composable extension, stringValue, that
 * branches on them; because the interface is sealed, the when needs no else branch, and any new
 * case must be added there.
 */
package com.instacart.design.compose.molecules.rows.specs.alt

import androidx.compose.runtime.Composable

sealed interface ContentDescription {

    class Spec : ContentDescription {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // With no fields, matching classes alone decide equality, so any two Spec instances
            // are equal.
            if (javaClass != other?.javaClass) return false
            other as Spec
            return true
        }

        override fun hashCode(): Int = throw NullPointerException()
    }

    class Text : ContentDescription {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as Text
            return true
        }

        override fun hashCode(): Int = throw NullPointerException()
    }
}

@Composable
fun ContentDescription.stringValue(): Unit = when (this) {
    is ContentDescription.Text -> Unit
    is ContentDescription.Spec -> throw NullPointerException()
}
