/*
 * Subtitle source data; batch rank is nullable while the customer name is required.
 */
package com.instacart.shopper.scanbin

data class Subtitle(
    val batchRank: Int?,
    val customerFirstNameLastInitial: String,
)
