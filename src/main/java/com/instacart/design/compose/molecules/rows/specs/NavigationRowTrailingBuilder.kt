/*
 * Holds the navigation row's trailing option. icon maps a NavigationIcon to its icon resource and
 * returns a new RowIconBuilder, but it does not store it, so callers must assign the result to
 * option.
 */
package com.instacart.design.compose.molecules.rows.specs

import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.molecules.rows.specs.builders.options.RowIconBuilder

class NavigationRowTrailingBuilder {
    var option: RowIconBuilder? = null

    fun icon(icon: NavigationIcon): RowIconBuilder {
        // The when has no else, so every NavigationIcon value needs a mapping here.
        val resId = when (icon) {
            NavigationIcon.Chevron -> Icons.ChevronRight
            NavigationIcon.Search -> Icons.Search
            NavigationIcon.Trending -> Icons.Trending
            NavigationIcon.Information -> Icons.Information
            NavigationIcon.OpenNewWindow -> Icons.OpenIn
        }

        return RowIconBuilder(icon = resId)
    }
}
