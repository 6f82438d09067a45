// Stand-in for the device-signal SDK's description of a JSON list field: the key it is stored
// under and how one element is read.
package com.alvotia.internal

import org.json.JSONObject

internal interface JsonListSpec<out C> {
    val key: String
    val itemDeserializer: (JSONObject) -> C
}
