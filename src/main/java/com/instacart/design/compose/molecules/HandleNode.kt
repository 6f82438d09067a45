package com.instacart.design.compose.molecules

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import com.instacart.design.compose.atoms.smooth100
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * Lays out a switch handle of [handleSize], centred vertically in the track and kept one margin
 * in from the start edge when unchecked and from the end edge when checked. After the first
 * layout, a change of [checked] animates the handle across.
 */
internal class HandleNode : Modifier.Node(), LayoutModifierNode {
    lateinit var interactionSource: MutableInteractionSource
    var handleSize: Dp = Dp.Unspecified
    var checked: Boolean = false

    /**
     * The offset and size of the first layout; NaN until then.
     */
    var initialOffset: Float = Float.NaN
    var initialSize: Float = Float.NaN

    var offsetAnim: Animatable<Float, AnimationVector1D>? = null

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val size = handleSize.roundToPx()
        val placeable = measurable.measure(Constraints.fixed(size, size))
        val trackHeight = if (constraints.hasBoundedHeight) constraints.maxHeight else size
        val trackWidth = if (constraints.hasBoundedWidth) constraints.maxWidth else size
        val margin = ((trackHeight - size) / 2).coerceAtLeast(0)
        val target = (if (checked) trackWidth - size - margin else margin).toFloat()

        if (initialOffset.isNaN()) {
            initialOffset = target
            initialSize = size.toFloat()
        }
        val anim = offsetAnim
        if (anim != null && anim.targetValue != target) {
            coroutineScope.launch { anim.animateTo(target, smooth100()) }
        }

        return layout(size, size) {
            val x = offsetAnim?.value ?: target
            placeable.placeRelative(x.roundToInt(), 0)
        }
    }
}
