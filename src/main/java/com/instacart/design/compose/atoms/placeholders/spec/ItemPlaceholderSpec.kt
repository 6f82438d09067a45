/*
 * Describes how an item placeholder looks, through its tint, corner radius and optional background
 * color, and draws it by handing itself to ItemPlaceholder sized to the enclosing box. Equality
 * and hashing use all three values, so two specs built with the same arguments count as equal.
 */
package com.instacart.design.compose.atoms.placeholders.spec

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.placeholders.ItemPlaceholder

/**
 * A [ContentSlot] implementation that places an [ItemPlaceholder]
 * that fills all available space.
 */
public class ItemPlaceholderSpec(
    public val tint: ColorSpec = ColorSpec.SystemGrayscale00,
    public val cornerRadius: Dp = DefaultItemPlaceholderCornerRadius,
    public val backgroundColor: ColorSpec? = ColorSpec.SystemGrayscale20
) : ContentSlot {
    @Composable
    override fun BoxScope.Content() {
        // The spec itself is passed, not the lambda receiver, so ItemPlaceholder reads tint,
        // radius and background from it; matchParentSize fills the box without adding to the box's
        // own measured size.
        ItemPlaceholder(spec = this@ItemPlaceholderSpec, modifier = Modifier.matchParentSize())
    }

    /**
     * Value equality over all three properties; a null backgroundColor matches only another null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ItemPlaceholderSpec) return false
        if (tint != other.tint) return false
        if (cornerRadius != other.cornerRadius) return false
        if (backgroundColor != other.backgroundColor) return false

        return true
    }

    /**
     * Combines the same fields as equals, in the same order, with the usual 31 multiplier; a null
     * background contributes 0.
     */
    override fun hashCode(): Int {
        var result = tint.hashCode()
        result = 31 * result + cornerRadius.hashCode()
        result = 31 * result + (backgroundColor?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ItemPlaceholderSpec(tint=$tint, cornerRadius=$cornerRadius, backgroundColor=$backgroundColor)"
    }
}

/**
 * Corner radius of the placeholder's background.
 */
public val DefaultItemPlaceholderCornerRadius: Dp = 8.dp
