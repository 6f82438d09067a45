/*
 * Declares the one side effect the screen can emit: confirming the store.
 */
package com.instacart.shopper.batch.locationcheck

sealed class ISBatchLocationCheckEffect {
    object ConfirmStore : ISBatchLocationCheckEffect()
}
