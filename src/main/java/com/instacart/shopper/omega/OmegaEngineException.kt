/*
 * Engine failure that can carry a TransitionContext naming which state was missing when a
 * transition broke; the context defaults to null.
 */
package com.instacart.shopper.omega

class OmegaEngineException(
    message: String,
    cause: Throwable? = null,
    val transitionContext: TransitionContext? = null
) : OmegaException(message, cause) {

    enum class TransitionContext {
        MISSING_TARGET_STATE,
        MISSING_CURRENT_STATE_FROM_RESPONSE,
        MISSING_CURRENT_STATE_FOR_ACTIONS,
        MISSING_TARGET_STATE_AFTER_ACTIONS,
    }
}
