package com.instacart.shopper.partner_pick.signin

/**
 * Defaults give the starting screen: not loading, empty pin, forgot-pin visible.
 */
data class PartnerPickSignInState(
    val loading: Boolean = false,
    val currentPin: String = "",
    val forgotPinVisible: Boolean = true,
    val error: Throwable? = null,
)
