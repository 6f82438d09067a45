/*
 * Maps each load-state item to at most one effect. Loading gives none, and an error becomes a
 * ForceMarkError or a generic Error. Each handled content result becomes its matching effect.
 */
package com.instacart.shopper.picking.bagscan.force_mark_bags

import com.instacart.shopper.picking.bagscan.scan_bags.ScanBagsException
import com.telvaren.mvi.ISLce

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

object LceToEffects : Function<ISLce<Result>, Observable<Effect>> {

    override fun apply(t: ISLce<Result>): Observable<Effect> {
        return when (t) {
            is ISLce.Loading -> Observable.empty()
            is ISLce.Error -> {
                // Only a ScanBagsException gets the screen-specific error with its title and
                // description. Any other throwable, such as a missing delivery during load, is
                // passed on in Effect.Error.
                val scanBagsException = t.throwable as? ScanBagsException

                Observable.just(if (scanBagsException != null) {
                    Effect.ForceMarkError(scanBagsException.title, scanBagsException.description)
                } else {
                    Effect.Error(t.throwable)
                })
            }
            is ISLce.Content -> {
                val result = t.content()
                // Results not listed here, such as ScreenLoad and NoOpResult, produce no effect.
                when (result) {
                    is Result.Back -> Observable.just(Effect.Back())
                    is Result.BagCodeInput -> Observable.just(Effect.BagCodeInput())
                    is Result.BagIdInput -> Observable.just(Effect.BagIdInput())
                    is Result.BagBarcodeInput -> Observable.just(Effect.BagBarcodeInput())
                    is Result.BagCodeNext -> Observable.just(Effect.BagCodeFinish(result.titleRes))
                    is Result.BagNumberInput -> Observable.just(Effect.BagNumberInput())
                    is Result.ForceMarkBag -> Observable.just(Effect.ForceMarkBag(result.bagIndex))
                    is Result.ForceMarkBagById -> Observable.just(Effect.ForceMarkBagById(result.bagId))
                    is Result.Finish -> Observable.just(Effect.Finish())
                    else -> Observable.empty()
                }
            }
        }
    }
}
