/*
 * Adds a ripple to the node only while LocalRippleConfiguration holds a value, by delegating to a
 * node built with createRippleModifierNode. onAttach and onObservedReadsChanged both run
 * attachNewRipple inside observeReads, so every change to the local runs the check again and
 * either drops the delegate or creates one. Color and alpha are passed as lambdas that read the
 * local each time they are called, so an existing ripple follows configuration changes without
 * being rebuilt.
 */
package com.instacart.design.compose.foundation

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.createRippleModifierNode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.ObserverModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.observeReads
import androidx.compose.ui.unit.Dp

/**
 * Observes [LocalRippleConfiguration] and delegates to a ripple node while a
 * [RippleConfiguration] is provided. An already attached [rippleNode] is kept as long as a
 * configuration stays provided, and is removed once the configuration is cleared.
 */
internal class DelegatingThemeAwareRippleNode(
    private val interactionSource: InteractionSource,
    private val bounded: Boolean,
    private val radius: Dp,
    private val color: ColorProducer
) : DelegatingNode(), CompositionLocalConsumerModifierNode, ObserverModifierNode {
    /**
     * Holds the current delegate; null means no ripple is delegated, and that is the only state in
     * which a new one is created.
     */
    private var rippleNode: DelegatableNode? = null

    private fun attachNewRipple() {
        val rippleConfiguration = currentValueOf(LocalRippleConfiguration)
        if (rippleConfiguration == null) {
            rippleNode?.let { undelegate(it) }
            rippleNode = null
        } else if (rippleNode == null) {
            // Prefer the color given by the caller, otherwise fall back to the configured one
            val calculateColor = ColorProducer {
                val userDefinedColor = color.invoke()
                if (userDefinedColor.isSpecified) {
                    userDefinedColor
                } else {
                    // Reached only when the caller's color is Unspecified; with no configuration
                    // the result also stays Unspecified.
                    currentValueOf(LocalRippleConfiguration)?.color ?: Color.Unspecified
                }
            }
            // A configuration with a null rippleAlpha, or no configuration at call time, gets
            // these fixed alpha values.
            val calculateRippleAlpha = {
                currentValueOf(LocalRippleConfiguration)?.rippleAlpha ?: RippleAlpha(
                    draggedAlpha = 0.16f,
                    focusedAlpha = 0.1f,
                    hoveredAlpha = 0.08f,
                    pressedAlpha = 0.1f
                )
            }
            val newRippleNode = createRippleModifierNode(interactionSource, bounded, radius, calculateColor, calculateRippleAlpha)
            delegate(newRippleNode)
            rippleNode = newRippleNode
        }
    }

    override fun onAttach() {
        observeReads { attachNewRipple() }
    }

    override fun onObservedReadsChanged() {
        observeReads { attachNewRipple() }
    }
}
