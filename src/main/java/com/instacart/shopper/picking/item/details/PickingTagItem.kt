/*
 * Chooses how to draw a PickingTag inside a lazy list from its variant. A Badge is drawn with the
 * PickingTag composable, and a LegacyTag is drawn as a ContentRow.
 */
package com.instacart.shopper.picking.item.details

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.molecules.rows.ContentRow
import com.instacart.shopper.picking.ui.components.PickingTag

@Composable
public fun LazyItemScope.PickingTagItem(
    tag: PickingTag
) {
    when(tag) {
        is PickingTag.Badge -> {
            // Badges get 16 dp side insets and 4 dp top and bottom here. Legacy rows rely on
            // ContentRow's own spacing instead.
            PickingTag(
                spec = tag.spec,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp)
            )
        }
        is PickingTag.LegacyTag -> {
            // The spec is passed positionally. The LegacyTag's spec must therefore match
            // ContentRow's first parameter.
            ContentRow(tag.spec)
        }
    }
}
