package com.instacart.shopper.onboarding.utils.renderers.action

/**
 * Interface to register handlers for each [RenderAction] type.
 */
interface RenderActionHandler<T : RenderAction> {
    /**
     * Called only for actions whose exact class equals type. Subclasses do not match.
     */
    fun handleAction(action: T)

    /**
     * The [RenderAction] class this handler handles; [RenderActionHandlers] uses it
     * to find the right handler for an action.
     */
    val type: Class<T>
}
