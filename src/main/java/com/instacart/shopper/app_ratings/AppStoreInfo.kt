/*
 * Pairs an installer's package name with the URI template that opens this app's page in that
 * store.
 */
package com.instacart.shopper.app_ratings

data class AppStoreInfo(
    val packageName: String,
    val ratingIntentUriTemplate: String
)
