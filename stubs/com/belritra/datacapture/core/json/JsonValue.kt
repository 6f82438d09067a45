// Stand-in for the scanning SDK's public JsonValue: a JSON value of its data capture settings, held
// as the native value behind it.
package com.belritra.datacapture.core.json

import com.belritra.datacapture.core.internal.sdk.json.NativeJsonValue

class JsonValue internal constructor(private val impl: NativeJsonValue) {
    fun _impl(): NativeJsonValue = impl
}
