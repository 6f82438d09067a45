/*
 * Enumerates the two movement directions, Next and Previous, with no further data.
 */
package com.instacart.shopper.reconciliation.survey

enum class Direction {
    Next, Previous
}
