/*
 * Turns one-based integer ids into IdentifierIcons entries, clamping ids outside the range to the
 * first or last entry, and gives nullable text specs a non-null fallback.
 */
package com.instacart.shopper.ids.compose

import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.shopper.atoms.icons.IdentifierIcons

inline fun Int.identifierIconsId(): IdentifierIcons {
    val values = IdentifierIcons.entries
    // Shifts the id to zero-based and clamps it: with 5 entries, id 3 gives index 2, id 0 or -4
    // gives index 0, and id 9 gives index 4.
    val coerceIn = (this - 1).coerceIn(0, values.size - 1)
    return values[coerceIn]
}

/**
 * Uses the same clamped mapping as identifierIconsId.
 */
inline fun Int.largeIdentifierIconsId(): IdentifierIcons {
    val values = IdentifierIcons.entries
    val coerceIn = (this - 1).coerceIn(0, values.size - 1)
    return values[coerceIn]
}

/**
 * The same as id.identifierIconsId(), for callers that pass the id.
 */
@JvmName("identifierIconsIdOf")
fun identifierIconsId(id: Int): IdentifierIcons = id.identifierIconsId()

/**
 * The same as id.largeIdentifierIconsId(), for callers that pass the id.
 */
@JvmName("largeIdentifierIconsIdOf")
fun largeIdentifierIconsId(id: Int): IdentifierIcons = id.largeIdentifierIconsId()

inline fun TextSpec?.orEmpty(): TextSpec {
    return this ?: "".toTextSpec()
}

inline fun RichTextSpec?.orEmpty(): RichTextSpec {
    return this ?: "".toTextSpec()
}
