/*
 * Turns a throwable into an ISLce.Error so that onErrorReturn emits it as an item.
 */
package com.instacart.shopper.picking.bagscan.force_mark_bags

import com.telvaren.mvi.ISLce

import io.reactivex.rxjava3.functions.Function

object WrapWithLceError : Function<Throwable, ISLce<Result>> {

    override fun apply(t: Throwable): ISLce<Result> {
        return ISLce.Error(throwable = t)
    }
}
