/*
 * Declares the contract for listing roulette features with their current values, and for setting
 * or clearing overrides for each feature.
 */
package com.instacart.shopper.internaltools.developer.roulette.usecases

import io.reactivex.rxjava3.core.Observable

interface DeveloperRouletteFeatures {
    data class Feature(val name: String, val value: Any?, val isOverride: Boolean)

    fun features(): Observable<List<Feature>>
    fun putOverride(value: Any, name: String)
    fun clearOverrides()
}
