package com.instacart.shopper.internaltools

/**
 * Toggle action that sends [InternalToolsEvent.SetStrictModeVmPolicyDetectLeaksEvent].
 */
internal fun setStrictModeVmPolicyAction(
    eventConsumer: (InternalToolsEvent) -> Unit
): (Boolean) -> Unit = { enabled -> eventConsumer.invoke(InternalToolsEvent.SetStrictModeVmPolicyDetectLeaksEvent(enabled)) }
