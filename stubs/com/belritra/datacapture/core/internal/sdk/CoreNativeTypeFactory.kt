// Stand-in for the scanning SDK's CoreNativeTypeFactory: converts between its native bridge values
// and its public types (only the conversions that callers use).
package com.belritra.datacapture.core.internal.sdk

import com.belritra.datacapture.core.internal.sdk.json.NativeJsonValue
import com.belritra.datacapture.core.json.JsonValue

object CoreNativeTypeFactory {
    fun convert(source: NativeJsonValue?): JsonValue? = source?.let { JsonValue(it) }

    fun convert(json: String): NativeJsonValue = NativeJsonValue.create(json)
}
