package com.instacart.shopper.store_busyness

import com.telvaren.mvi.ISLce

import io.reactivex.rxjava3.functions.Function

object PollingContentToLce : Function<Any, ISLce<Any?>> {
    /**
     * Every emitted value becomes Content, with no filtering.
     */
    override fun apply(details: Any): ISLce<Any?> = ISLce.Content(details)
}
