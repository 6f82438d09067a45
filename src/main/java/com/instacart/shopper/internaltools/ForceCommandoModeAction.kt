package com.instacart.shopper.internaltools

/**
 * Toggle action that sends [InternalToolsEvent.ForceCommandoModeEvent].
 */
internal fun forceCommandoModeAction(
    eventConsumer: (InternalToolsEvent) -> Unit
): (Boolean) -> Unit = { toggle -> eventConsumer.invoke(InternalToolsEvent.ForceCommandoModeEvent(toggle)) }
