package com.instacart.design.compose.foundation

/**
 * How long a toast stays on screen before it dismisses itself; Indefinite waits for the user.
 */
enum class ToastDuration {
    Short,
    Long,
    Indefinite
}
