/*
 * Lets a prebuilt ContentRowSpec be placed directly as one item of a lazy list, without any extra
 * layout.
 */
package com.instacart.shopper.picking.item.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.instacart.design.compose.molecules.rows.ContentRow
import com.instacart.design.compose.molecules.rows.specs.ContentRowSpec

@Composable
public fun LazyItemScope.ContentRowItem(
    spec: ContentRowSpec,
) {
    // No modifier is passed, so spacing comes only from ContentRow's own defaults.
    ContentRow(spec = spec)
}
