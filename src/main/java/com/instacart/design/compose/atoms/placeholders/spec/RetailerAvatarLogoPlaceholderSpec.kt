/*
 * Paints a plain rectangle of the chosen background color over the whole enclosing box, with no
 * icon or tint. Specs with the same background color are equal and hash alike.
 */
package com.instacart.design.compose.atoms.placeholders.spec

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.valueOrUnspecified

/**
 * Placeholder that fills all available space with [backgroundColor].
 */
public class RetailerAvatarLogoPlaceholderSpec(public val backgroundColor: ColorSpec? = ColorSpec.SystemGrayscale20) : ContentSlot {
    @Composable
    override fun BoxScope.Content() {
        // backgroundColor may be null, and valueOrUnspecified turns it into a Color here.
        // RectangleShape keeps the corners square, and matchParentSize sizes the box to its parent
        // without changing the parent's size.
        Box(modifier = Modifier
            .background(color = backgroundColor.valueOrUnspecified(), shape =  RectangleShape)
            .matchParentSize())
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RetailerAvatarLogoPlaceholderSpec) return false
        if (backgroundColor != other.backgroundColor) return false
        return true
    }

    override fun hashCode(): Int {
        // This must agree with equals, which compares only backgroundColor; null hashes to 0.
        return backgroundColor?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "RetailerAvatarLogoPlaceholderSpec(backgroundColor=$backgroundColor)"
    }
}
