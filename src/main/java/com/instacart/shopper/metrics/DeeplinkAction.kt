/*
 * App-side deeplink that pairs a display name with its link string.
 */
package com.instacart.shopper.metrics

data class DeeplinkAction(val name: String, val deepLink: String)
