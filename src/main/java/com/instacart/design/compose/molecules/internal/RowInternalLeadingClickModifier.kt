/*
 * Adds a content description to the modifier chain. The TextSpec is resolved to a string inside a
 * composed block, so it is computed in the composition of each element that uses the modifier.
 */
package com.instacart.design.compose.molecules.internal

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.instacart.design.compose.atoms.text.TextSpec

internal fun Modifier.leadingClickModifier(cd: TextSpec): Modifier = composed {
    val description = cd.stringValue()
    semantics {
        contentDescription = description
    }
}
