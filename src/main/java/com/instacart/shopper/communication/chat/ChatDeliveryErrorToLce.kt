/*
 * Wraps a Throwable from the order-info stream in ISLce.Error and keeps the original throwable.
 */
package com.instacart.shopper.communication.chat

import com.telvaren.mvi.ISLce

import io.reactivex.rxjava3.functions.Function

object ChatDeliveryErrorToLce : Function<Throwable, ISLce<ChatResult.ISOrderInfoResult>> {
    override fun apply(t: Throwable): ISLce<ChatResult.ISOrderInfoResult> = ISLce.Error(throwable = t)
}
