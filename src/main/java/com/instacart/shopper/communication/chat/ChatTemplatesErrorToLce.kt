/*
 * Wraps a template-loading Throwable in ISLce.Error, the error-side partner of
 * ChatTemplateResultToContent.
 */
package com.instacart.shopper.communication.chat

import com.telvaren.mvi.ISLce

import io.reactivex.rxjava3.functions.Function

object ChatTemplatesErrorToLce : Function<Throwable, ISLce<ChatResult.ChatTemplateResult>> {
    override fun apply(t: Throwable): ISLce<ChatResult.ChatTemplateResult> = ISLce.Error(throwable = t)
}
