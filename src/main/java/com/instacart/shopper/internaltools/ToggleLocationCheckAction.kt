package com.instacart.shopper.internaltools

/**
 * Toggle action that sends [InternalToolsEvent.ToggleLocationCheckEvent].
 */
internal fun toggleLocationCheckAction(
    eventConsumer: (InternalToolsEvent) -> Unit
): (Boolean) -> Unit = { toggle -> eventConsumer.invoke(InternalToolsEvent.ToggleLocationCheckEvent(toggle)) }
