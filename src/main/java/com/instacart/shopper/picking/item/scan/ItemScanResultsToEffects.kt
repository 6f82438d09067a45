/*
 * Maps each scan result to the view effects it should emit. An Effect result passes its wrapped
 * effect through, a timer-sheet instruction click becomes the matching view effect carrying its
 * route, and every other result emits nothing.
 */
package com.instacart.shopper.picking.item.scan

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

object ItemScanResultsToEffects : Function<ItemScanResult, Observable<ItemScanViewEffect>> {

    override fun apply(it: ItemScanResult): Observable<ItemScanViewEffect> {
        return when (it) {
            is ItemScanResult.Effect -> {
                Observable.just(it.effect)
            }

            is ItemScanResult.TimerSheetInstructionClicked -> {
                Observable.just(ItemScanViewEffect.TimerSheetInstructionClicked(it.route))
            }

            else -> Observable.empty()
        }
    }
}
