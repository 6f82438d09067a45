/*
 * Declares an IconSlot with no constructor arguments and no state, so every instance composes the
 * same Content whatever content color it is given.
 */
package com.instacart.shopper.ids.shopper.iconslot

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.instacart.design.compose.atoms.IconSlot

class AnimatedDrawableIconSlot : IconSlot {

    @Composable
    override fun BoxScope.Content(contentColor: Color) {
        throw NullPointerException()
    }
}
