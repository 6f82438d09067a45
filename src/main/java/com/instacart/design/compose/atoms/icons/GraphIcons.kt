package com.instacart.design.compose.atoms.icons

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.internal.GraphIconSpec
import com.instacart.design.compose.atoms.text.TextSpec

/**
 * A collection of graph icons.
 * Can be customized with [customize], which wraps the icon in a [GraphIconSpec].
 */
enum class GraphIcons : IconSlot {
    Minimum, Partial, Medium, Full;

    /**
     * Wraps this constant in a GraphIconSpec; any color or description left null is passed on as
     * null.
     */
    fun customize(
        contentDescription: TextSpec? = null,
        activeColor: ColorSpec? = null,
        disabledColor: ColorSpec? = null
    ): IconSlot {
        return GraphIconSpec(
            level = this,
            contentDescription = contentDescription,
            activeColor = activeColor,
            disabledColor = disabledColor
        )
    }

    /**
     * Uses matchParentSize with an unspecified size, so the icon fills the slot's box rather than
     * imposing its own size. A null description leaves the icon unannounced to accessibility
     * services.
     */
    @Composable
    override fun BoxScope.Content(color: Color) {
        // The passed color is not used; the graph icon keeps its default colors.
        GraphIcon(
            level = this@GraphIcons,
            size = IconSize.Unspecified,
            modifier = Modifier.matchParentSize(),
            spec = null
        )
    }
}
