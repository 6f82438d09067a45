/*
 * Turns view model results into one-shot view effects. Only a Content result of a known result
 * type yields an effect, and every other result yields an empty stream. Most result types are
 * rebuilt as the matching effect by copying their fields. ViewEffectResult already wraps an effect
 * and passes it through unchanged.
 */
package com.instacart.shopper.store_busyness

import com.telvaren.mvi.ISLce

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

/**
 * Map effect results to view effects
 */
class ResultToEffectMapper(
    private val vm: StoreBusynessVM,
) : Function<ISLce<StoreBusynessResult>, Observable<StoreBusynessEffect>> {

    /**
     * An empty Observable means no effect, so flattening this result adds nothing downstream.
     */
    override fun apply(lce: ISLce<StoreBusynessResult>): Observable<StoreBusynessEffect> {
        return when (lce) {
            is ISLce.Content -> Observable.just<StoreBusynessEffect>(when (val value = lce.contentPacket) {
                is StoreBusynessResult.LoadStoreInfoResult -> {
                    StoreBusynessEffect.LoadStoreInfoEffect(
                        warehouseLocationId = value.warehouseLocationId,
                        storeInfo = value.storeInfo)
                }
                is StoreBusynessResult.CloseInfoWindowResult -> {
                    StoreBusynessEffect.CloseInfoWindowEffect
                }
                is StoreBusynessResult.ViewEffectResult -> {
                    // The wrapped effect is emitted exactly as built, with no conversion.
                    value.effect
                }
                is StoreBusynessResult.ShowStoreResult -> {
                    StoreBusynessEffect.ShowStoreEffect(
                        warehouseLocationId = value.warehouseLocationId,
                        warehouseLocation = value.warehouseLocation)
                }
                is StoreBusynessResult.ShowStoresResult -> {
                    StoreBusynessEffect.ShowStoresEffect(
                        warehouseLocations = value.warehouseLocations)
                }
                is StoreBusynessResult.ShowResult -> {
                    StoreBusynessEffect.ShowEffect
                }
                is StoreBusynessResult.CloseResult -> {
                    StoreBusynessEffect.CloseEffect(
                        saveMapState = value.saveMapState)
                }
                else -> {
                    // Result types with no matching effect, such as the visibility result, end
                    // here; the early return skips Observable.just.
                    return Observable.empty()
                }
            })
            else -> {
                // Any state that is not Content, Error included, produces no effect, so failures
                // are never shown as effects here.
                return Observable.empty()
            }
        }
    }
}
