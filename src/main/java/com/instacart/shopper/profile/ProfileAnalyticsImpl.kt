package com.instacart.shopper.profile

/**
 * Holds an untyped analytics reference and declares no members of its own.
 */
class ProfileAnalyticsImpl(val analytics: Any)
