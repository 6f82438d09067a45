/*
 * Wraps a CharSequence with optional per-label style overrides that RowBuilder reads back, and
 * delegates every CharSequence method to the wrapped text.
 */
package com.instacart.design.row.internal

import com.instacart.design.atoms.HyphenationFrequency
import com.instacart.design.atoms.TextColor

class LabelCharSequence(
    val text: CharSequence,
    val textColorOverride: TextColor?,
    val fontStyleOverride: Int?,
    val maxLines: Int?,
    val hyphenationFrequency: HyphenationFrequency?,
) : CharSequence by text {

    override fun toString(): String = text.toString()
}
