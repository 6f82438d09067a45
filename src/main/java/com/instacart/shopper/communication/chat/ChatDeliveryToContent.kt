/*
 * Wraps a finished order-info result in ISLce.Content, the success counterpart of
 * ChatDeliveryErrorToLce.
 */
package com.instacart.shopper.communication.chat

import com.telvaren.mvi.ISLce

import io.reactivex.rxjava3.functions.Function

object ChatDeliveryToContent : Function<ChatResult.ISOrderInfoResult, ISLce<ChatResult.ISOrderInfoResult>> {
    override fun apply(t: ChatResult.ISOrderInfoResult) = ISLce.Content(t)
}
