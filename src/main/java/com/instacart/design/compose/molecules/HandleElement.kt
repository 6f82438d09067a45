/*
 * Describes a handle modifier node to Compose: create builds a HandleNode from the handle size,
 * interaction source and checked flag, and update copies new values onto an existing node.
 * Equality over those same three fields decides whether Compose calls update on the existing node
 * or skips it.
 */
package com.instacart.design.compose.molecules

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.invalidateMeasurement
import androidx.compose.ui.unit.Dp

internal class HandleElement(
    private val handleSize: Dp,
    private val interactionSource: MutableInteractionSource,
    private val checked: Boolean
) : ModifierNodeElement<HandleNode>() {
    override fun create(): HandleNode {
        return HandleNode().also {
            it.handleSize = handleSize
            it.interactionSource = interactionSource
            it.checked = checked
            // NaN marks the starting offset and size as not yet known; update builds the offset
            // animation only once the offset is no longer NaN.
            it.initialOffset = Float.NaN
            it.initialSize = Float.NaN
        }
    }

    override fun update(node: HandleNode) {
        // A new interaction source alone does not trigger remeasurement.
        node.interactionSource = interactionSource
        // Remeasure when checked flips or the handle size changes, because either changes the handle layout.
        val isLayoutDirty = node.checked != checked || node.handleSize != handleSize
        if (isLayoutDirty) {
            node.invalidateMeasurement()
        }
        node.checked = checked
        node.handleSize = handleSize
        // The animation is built at most once, starting from the stored offset, and is kept on
        // later updates.
        if (node.offsetAnim == null && !node.initialOffset.isNaN()) {
            node.offsetAnim = Animatable(node.initialOffset)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HandleElement) return false

        if (handleSize != other.handleSize) return false
        if (interactionSource != other.interactionSource) return false
        return checked == other.checked
    }

    override fun hashCode(): Int {
        var result = handleSize.hashCode()
        result = 31 * result + interactionSource.hashCode()
        result = 31 * result + checked.hashCode()
        return result
    }

    override fun toString(): String {
        return "HandleElement(handleSize=$handleSize, interactionSource=$interactionSource, checked=$checked)"
    }
}
