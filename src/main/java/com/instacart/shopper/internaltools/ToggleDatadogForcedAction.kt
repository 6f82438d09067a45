package com.instacart.shopper.internaltools

/**
 * Toggle action that sends [InternalToolsEvent.ToggleDatadogForced].
 */
internal fun toggleDatadogForcedAction(
    eventConsumer: (InternalToolsEvent) -> Unit
): (Boolean) -> Unit = { toggle -> eventConsumer.invoke(InternalToolsEvent.ToggleDatadogForced(toggle)) }
