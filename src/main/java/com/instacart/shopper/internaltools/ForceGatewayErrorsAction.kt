package com.instacart.shopper.internaltools

/**
 * Toggle action that sends [InternalToolsEvent.ForceGatewayErrorsEvent].
 */
internal fun forceGatewayErrorsAction(
    eventConsumer: (InternalToolsEvent) -> Unit
): (Boolean) -> Unit = { toggle -> eventConsumer.invoke(InternalToolsEvent.ForceGatewayErrorsEvent(toggle)) }
