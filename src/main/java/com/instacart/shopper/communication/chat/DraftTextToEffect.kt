/*
 * Wraps draft text in an UpdateTextEffect inside ISLce.Content, and the return type is Content
 * rather than the general ISLce.
 */
package com.instacart.shopper.communication.chat

import com.telvaren.mvi.ISLce

import io.reactivex.rxjava3.functions.Function

object DraftTextToEffect : Function<String, ISLce.Content<ChatResult.UpdateTextEffect>> {
    override fun apply(t: String): ISLce.Content<ChatResult.UpdateTextEffect> {
        return ISLce.Content(ChatResult.UpdateTextEffect(t))
    }
}
