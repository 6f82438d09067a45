/*
 * Lists the levels of the alternate graph icon and makes each one an IconSlot. A level can be
 * drawn directly with the default colors, or wrapped with its own description and colors.
 */
package com.instacart.design.compose.atoms.icons

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.internal.GraphAltIconSpec
import com.instacart.design.compose.atoms.text.TextSpec

/**
 * Graph icons are provided in three variations:
 * Minimum, Medium and Full.
 */
public enum class GraphAltIcons: IconSlot {
    Minimum,
    Medium,
    Full
    ;

    /**
     * Fills the enclosing Box through matchParentSize, with no description and the default graph
     * colors.
     */
    @Composable
    override fun BoxScope.Content(color: Color) {
        GraphAltIcon(
            this@GraphAltIcons,
            IconSize.Unspecified,
            Modifier.matchParentSize(),
            spec = null
        )
    }


    /**
     * Wraps this level and the optional overrides in a GraphAltIconSpec, which is returned as the
     * slot.
     */
    public fun customize(
        contentDescription: TextSpec? = null,
        activeColor: ColorSpec? = null,
        disabledColor: ColorSpec? = null,
    ): IconSlot {
        return GraphAltIconSpec(
            this,
            contentDescription,
            activeColor,
            disabledColor
        )
    }
}
