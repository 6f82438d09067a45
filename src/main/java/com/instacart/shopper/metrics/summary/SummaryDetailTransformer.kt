/*
 * Declares a factory that builds a SummaryDetailTransformerImpl bound to a callback receiving
 * SummaryDetailEvent values.
 */
package com.instacart.shopper.metrics.summary

interface SummaryDetailTransformer {

    interface Factory {
        fun create(callback: (SummaryDetailEvent) -> Unit): SummaryDetailTransformerImpl
    }
}
