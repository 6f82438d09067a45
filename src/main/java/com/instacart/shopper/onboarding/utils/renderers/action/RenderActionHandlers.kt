/*
 * Sends a RenderAction to the handler registered for its exact runtime class, so a subclass does
 * not match its parent's handler, and a missing handler throws IllegalStateException.
 */
package com.instacart.shopper.onboarding.utils.renderers.action

import com.google.common.collect.ImmutableSet

class RenderActionHandlers(set: ImmutableSet<RenderActionHandler<out RenderAction>>) {
    /**
     * If two handlers report the same type, the later one replaces the earlier.
     */
    private val handlers: MutableMap<Class<*>, RenderActionHandler<out RenderAction>> = set.associateByTo(mutableMapOf()) { it.type }

    fun handleAction(action: RenderAction) {
        @Suppress("UNCHECKED_CAST")
        val render = handlers[action::class.java] as? RenderActionHandler<RenderAction>
            ?: throw IllegalStateException("All ProtoActionTransformers need to have an accompanying RenderActionHandler")
        render.handleAction(action)
    }
}
