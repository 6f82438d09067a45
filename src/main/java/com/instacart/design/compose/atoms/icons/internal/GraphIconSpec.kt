/*
 * Wraps a graph level, an optional content description and optional active and disabled colors as
 * an IconSlot, which a slot's box draws by calling GraphIcon. The icon is stretched to the
 * enclosing box by matchParentSize rather than sized by an IconSize, and Content ignores the tint
 * it is handed.
 */
package com.instacart.design.compose.atoms.icons.internal

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.GraphDefaultActiveColor
import com.instacart.design.compose.atoms.icons.GraphDefaultDisabledColor
import com.instacart.design.compose.atoms.icons.GraphIcon
import com.instacart.design.compose.atoms.icons.GraphIcons
import com.instacart.design.compose.atoms.icons.IconSize
import com.instacart.design.compose.atoms.text.TextSpec

internal data class GraphIconSpec(
    val level: GraphIcons,
    val contentDescription: TextSpec?,
    val activeColor: ColorSpec?,
    val disabledColor: ColorSpec?,
) : IconSlot {

    @Composable
    override fun BoxScope.Content(tint: Color) {
        GraphIcon(
            level = level,
            size = IconSize.Unspecified,
            modifier = Modifier.matchParentSize(),
            activeColor = activeColor?.value() ?: GraphDefaultActiveColor,
            disabledColor = disabledColor?.value() ?: GraphDefaultDisabledColor,
            spec = contentDescription
        )
    }
}
