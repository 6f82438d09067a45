package com.instacart.shopper.internaltools

/**
 * Click action that sends [InternalToolsEvent.ToggleImpersonationEvent].
 */
internal fun toggleImpersonationAction(
    eventConsumer: (InternalToolsEvent) -> Unit
): () -> Unit = { eventConsumer.invoke(InternalToolsEvent.ToggleImpersonationEvent) }
