/*
 * Turns a loaded batch into the screen-load stream of ISLce.Loading, then the built ScreenLoad as
 * Content, or an Error if building it throws.
 */
package com.instacart.shopper.picking.bagscan.force_mark_bags

import com.instacart.shopper.data.batch.ISBatch
import com.telvaren.mvi.ISLce

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class BatchToScreenLoadStream(
    private val vm: ForceMarkBagsVM
) : Function<ISBatch, Observable<ISLce<Result>>> {

    override fun apply(t: ISBatch): Observable<ISLce<Result>> {
        // onErrorReturn covers only this inner chain, so a build failure becomes an Error item
        // rather than ending the stream.
        val screenLoad = Observable.just(t)
            .map(BagLocationsToScreenLoad(t, vm))
            .map(WrapWithLceContent)
            .onErrorReturn(WrapWithLceError)
        // Loading is emitted first, then the content or the error
        return Observable.concatArray(
            Observable.just<ISLce<Result>>(ISLce.Loading()),
            screenLoad
        )
    }
}
