/*
 * Pairs an expiration date string with whether it is checked.
 */
package com.instacart.shopper.automate.cyclecounts.expiry

data class Expiration(
    val date: String,
    val checked: Boolean,
)
