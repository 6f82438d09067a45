/*
 * Builds one DelegatingThemeAwareRippleNode for each interaction source, passing the fixed color
 * as a ColorProducer that always returns it. equals compares bounded, radius and color, so two
 * factories built from the same three values count as the same indication.
 */
package com.instacart.design.compose.foundation

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.unit.Dp

class RippleNodeFactory(
    val bounded: Boolean,
    val radius: Dp,
    val color: Color
) : IndicationNodeFactory {

    override fun create(interactionSource: InteractionSource): DelegatableNode {
        return DelegatingThemeAwareRippleNode(
            interactionSource = interactionSource,
            bounded = bounded,
            radius = radius,
            color = object : ColorProducer {
                override fun invoke(): Color {
                    return color
                }
            }
        )
    }

    override fun equals(other: Any?): Boolean {
        // Compose compares indication factories to decide whether existing nodes can be kept, so
        // equality covers every constructor value.
        return other is RippleNodeFactory && other.bounded == bounded &&
                other.radius == radius &&
                other.color == color
    }

    override fun hashCode(): Int {
        var result = bounded.hashCode()
        result = 31 * result + radius.hashCode()
        result = 31 * result
        result = 31 * result + color.hashCode()
        return result
    }
}
