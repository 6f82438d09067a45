package com.instacart.shopper.internaltools

/**
 * Toggle action that sends [InternalToolsEvent.ToggleRequestCachingEvent].
 */
internal fun toggleRequestCachingAction(
    eventConsumer: (InternalToolsEvent) -> Unit
): (Boolean) -> Unit = { toggle -> eventConsumer.invoke(InternalToolsEvent.ToggleRequestCachingEvent(toggle)) }
