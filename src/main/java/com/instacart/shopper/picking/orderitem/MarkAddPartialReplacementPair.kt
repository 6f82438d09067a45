/*
 * Combines two results into a Pair in argument order, acting as the zip function that keeps the
 * original item first and the new item second.
 */
package com.instacart.shopper.picking.orderitem

import com.instacart.shopper.network.ISResultData

import io.reactivex.rxjava3.functions.BiFunction

import kotlin.Pair

internal object MarkAddPartialReplacementPair : BiFunction<ISResultData<*>, ISResultData<*>, Pair<ISResultData<*>, ISResultData<*>>> {
    override fun apply(t1: ISResultData<*>, t2: ISResultData<*>): Pair<ISResultData<*>, ISResultData<*>> {
        return Pair(t1, t2)
    }
}
