package com.instacart.shopper.network.connectivity.banner

/**
 * Data class containing the analytics information for the current screen.
 */
data class Analytics(val screenName: String, val props: Map<String, String> = mapOf())
