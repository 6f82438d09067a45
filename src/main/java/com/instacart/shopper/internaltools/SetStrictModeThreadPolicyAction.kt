package com.instacart.shopper.internaltools

/**
 * Toggle action that sends [InternalToolsEvent.SetStrictModeThreadPolicyEvent].
 */
internal fun setStrictModeThreadPolicyAction(
    eventConsumer: (InternalToolsEvent) -> Unit
): (Boolean) -> Unit = { enabled -> eventConsumer.invoke(InternalToolsEvent.SetStrictModeThreadPolicyEvent(enabled)) }
