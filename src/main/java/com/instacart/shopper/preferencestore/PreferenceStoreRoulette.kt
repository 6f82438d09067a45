/*
 * Declares the single query that PreferenceStoreRouletteWrapper uses to choose its backing store.
 */
package com.instacart.shopper.preferencestore

interface PreferenceStoreRoulette {
    fun isDataStoreEnabled(): Boolean
}
