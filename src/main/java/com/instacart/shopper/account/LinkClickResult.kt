/*
 * An account result that holds only the URL of a clicked link.
 */
package com.instacart.shopper.account

data class LinkClickResult(
    val url: String,
): AccountResult()
