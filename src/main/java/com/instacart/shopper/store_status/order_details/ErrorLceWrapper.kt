/*
 * Turns a stream error into an ISLce Error of batch type; the handoff flow uses it with
 * onErrorReturn so a failure arrives as a value.
 */
package com.instacart.shopper.store_status.order_details

import com.instacart.shopper.data.batch.ISBatch
import com.telvaren.mvi.ISLce

import io.reactivex.rxjava3.functions.Function

object ErrorLceWrapper : Function<Throwable, ISLce<ISBatch>> {
    override fun apply(t: Throwable): ISLce<ISBatch> {
        return ISLce.Error(throwable = t)
    }
}
