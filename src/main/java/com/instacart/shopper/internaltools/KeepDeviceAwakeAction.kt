package com.instacart.shopper.internaltools

/**
 * Toggle action that sends [InternalToolsEvent.KeepDeviceAwakeEvent].
 */
internal fun keepDeviceAwakeAction(
    eventConsumer: (InternalToolsEvent) -> Unit
): (Boolean) -> Unit = { enabled -> eventConsumer.invoke(InternalToolsEvent.KeepDeviceAwakeEvent(enabled)) }
