/*
 * Builds an IconSlot whose Content fills the enclosing Box with an IconPlaceholder in the given
 * tint. It passes IconSize.Unspecified, so the parent Box sets the size rather than the icon.
 */
package com.instacart.design.compose.atoms.icons

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.placeholders.IconPlaceholder

public object PlaceholderIcon : IconSlot {

    @Composable
    public override fun BoxScope.Content(tint: Color) {
        IconPlaceholder(
            size = IconSize.Unspecified,
            modifier = Modifier.matchParentSize(),
            color = tint
        )
    }
}
