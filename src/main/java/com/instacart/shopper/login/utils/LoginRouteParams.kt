package com.instacart.shopper.login.utils

/**
 * Query params of the login routes. A null phone number becomes "", which Route drops.
 */
fun loginRouteParams(
    phoneNumber: String?,
    isSignupFlow: Boolean = false,
    isPhoneMasked: Boolean = false,
): List<Pair<String, String>> = listOf(
    "phone_number" to phoneNumber.orEmpty(),
    "is_signup_flow" to isSignupFlow.toString(),
    "is_phone_masked" to isPhoneMasked.toString(),
)
