/*
 * Rx mapper that unwraps a network result's data as a chat template payload, throwing on null data
 * or a mismatched type.
 */
package com.instacart.shopper.communication.chat.intro

import com.instacart.shopper.data.communication.ChatTemplatePayload
import com.instacart.shopper.network.ISResultData
import io.reactivex.rxjava3.functions.Function

object ChatTemplatesFunction : Function<ISResultData<*>, ChatTemplatePayload> {

    override fun apply(response: ISResultData<*>): ChatTemplatePayload {
        return response.data!! as ChatTemplatePayload
    }
}
