package com.instacart.design.compose.organisms.navigation.components

import androidx.compose.ui.node.ModifierNodeElement

/**
 * Adds a [BadgeNode]; it holds no state, so one shared instance serves every badged icon.
 */
internal object BadgeElement : ModifierNodeElement<BadgeNode>() {
    override fun create(): BadgeNode = BadgeNode()

    override fun update(node: BadgeNode) = Unit

    override fun equals(other: Any?): Boolean = other === this

    override fun hashCode(): Int = "BadgeElement".hashCode()
}
