/*
 * Holds two Ints, an index and a count, with no check between them.
 */
package com.instacart.shopper.reconciliation.survey.v2

data class ProgressSpec(
    val index: Int,
    val count: Int
)
