/*
 * Button label plus an optional deep link, where null means none given.
 */
package com.instacart.shopper.head.to.store.models

data class Button(
    val text: String,
    val deepLink: String?
)
