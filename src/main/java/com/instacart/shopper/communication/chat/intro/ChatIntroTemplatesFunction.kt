/*
 * Rx mapper that unwraps a network result's data as chat intro settings, throwing when the data is
 * null or of another type.
 */
package com.instacart.shopper.communication.chat.intro

import com.instacart.shopper.data.communication.ChatIntroSettingsPayload
import com.instacart.shopper.network.ISResultData
import io.reactivex.rxjava3.functions.Function

object ChatIntroTemplatesFunction : Function<ISResultData<*>, ChatIntroSettingsPayload> {

    override fun apply(response: ISResultData<*>): ChatIntroSettingsPayload {
        return response.data!! as ChatIntroSettingsPayload
    }
}
