/*
 * Holds login landing screen state; defaults mean not loading, passkey login off, no toast, signup
 * shown.
 */
package com.instacart.shopper.login.landing

import com.instacart.shopper.ids.compose.toast.ToastEffectSpec

data class LoginLandingViewState(
    val loading: Boolean = false,
    val enablePasskeyLogin: Boolean = false,
    val toastSpec: ToastEffectSpec? = null,
    val withSignup: Boolean = true,
)
