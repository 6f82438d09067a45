package com.instacart.shopper.profile

/**
 * Holds an untyped reference: the analytics the profile screen tracks its events through, or the
 * app component that the receipt-photos screen builds its component from.
 */
class ProfileAnalyticsImpl(val analytics: Any)
