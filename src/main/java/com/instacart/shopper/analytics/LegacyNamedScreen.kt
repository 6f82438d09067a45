package com.instacart.shopper.analytics

/**
 * Provides the legacy screen name.
 */
@Deprecated("")
interface LegacyNamedScreen {
    /**
     * Trackable derives this from screenEvent("").eventName.
     */
    val screenName: String
}
