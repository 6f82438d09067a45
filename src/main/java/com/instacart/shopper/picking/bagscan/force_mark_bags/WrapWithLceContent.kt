/*
 * Wraps a result as ISLce.Content so it can flow through the load stream.
 */
package com.instacart.shopper.picking.bagscan.force_mark_bags

import com.telvaren.mvi.ISLce

import io.reactivex.rxjava3.functions.Function

object WrapWithLceContent : Function<Result, ISLce<Result>> {

    override fun apply(t: Result): ISLce<Result> {
        return ISLce.Content(t)
    }
}
