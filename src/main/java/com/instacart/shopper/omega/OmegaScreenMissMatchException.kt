package com.instacart.shopper.omega

/**
 * The screen that asked for a move is not the screen of the machine's current state. When a cause
 * is given, its caller trace is added to the message after a comma.
 */
class OmegaScreenMissMatchException(
    val requestedScreen: OmegaState.Screen?,
    val currentScreen: OmegaState.Screen?,
    cause: Throwable? = null
) : OmegaException(
    message = "Screen mismatch, requested [$requestedScreen] but current is [$currentScreen]" +
        if (cause != null) ", ${cause.getCallerTrace()}" else ""
)
