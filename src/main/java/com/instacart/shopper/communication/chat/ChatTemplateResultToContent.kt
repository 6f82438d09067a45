/*
 * Wraps a computed chat template result in ISLce.Content; ChatTemplatesErrorToLce covers the error
 * case for the same result type.
 */
package com.instacart.shopper.communication.chat

import com.telvaren.mvi.ISLce

import io.reactivex.rxjava3.functions.Function

object ChatTemplateResultToContent : Function<ChatResult.ChatTemplateResult, ISLce<ChatResult.ChatTemplateResult>> {
    override fun apply(t: ChatResult.ChatTemplateResult) = ISLce.Content(t)
}
