/*
 * Builds a new JSON object holding the token info's token, expiry and status under fixed keys.
 */
package com.alvotia.internal

import org.json.JSONObject

internal object TokenInfoJsonMapper : (TokenInfo) -> JSONObject {
    override fun invoke(tokenInfo: TokenInfo) = JSONObject().apply {
        put(JsonKeys2.TOKEN, tokenInfo.token)
        put(JsonKeys2.EXPIRY, tokenInfo.expiry)
        put(JsonKeys2.STATUS, tokenInfo.status)
    }
}
