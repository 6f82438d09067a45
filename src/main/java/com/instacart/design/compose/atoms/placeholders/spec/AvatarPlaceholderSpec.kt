package com.instacart.design.compose.atoms.placeholders.spec

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.placeholders.AvatarPlaceholder

/**
 * A [ContentSlot] implementation that places an [AvatarPlaceholder]
 * that fills all available space.
 */
public object AvatarPlaceholderSpec : ContentSlot {
    @Composable
    override fun BoxScope.Content() {
        // matchParentSize sizes the placeholder to the Box after the Box's other children are
        // measured, so the placeholder never enlarges the slot.
        AvatarPlaceholder(modifier = Modifier.matchParentSize())
    }
}
