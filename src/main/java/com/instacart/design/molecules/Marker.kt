/*
 * Immutable description of a text marker: its text, an optional icon list with alignment and size,
 * and optional stroke, content and icon colors that fall back to defaults when null.
 */
package com.instacart.design.molecules

import androidx.compose.ui.unit.Dp
import com.instacart.design.atoms.Color
import com.instacart.design.icon.IconResource

@Deprecated("does not match spec")
data class Marker(
    val text: CharSequence,
    val icons: Icons = EMPTY_ICONS,
    val strokeColor: Color? = null,
    val contentColor: Color? = null,
    val iconColor: Color? = null
) {
    data class Icons(val icons: List<IconResource>, val isStartAligned: Boolean = true, val size: Dp? = null)

    companion object {
        @JvmField
        val EMPTY_ICONS = Icons(emptyList())
    }
}
