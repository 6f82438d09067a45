/*
 * Pairs a total count with how far progress has reached.
 */
package com.instacart.shopper.reconciliation.survey

data class Progress(
    val total: Int,
    val progress: Int
)
