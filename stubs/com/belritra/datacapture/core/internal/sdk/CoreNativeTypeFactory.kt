// Stand-in for the scanning SDK's CoreNativeTypeFactory: converts between its native bridge values
// and its public types (only the conversions that callers use).
package com.belritra.datacapture.core.internal.sdk

import com.belritra.datacapture.core.capture.DataCaptureContext
import com.belritra.datacapture.core.data.FrameData
import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureContext
import com.belritra.datacapture.core.internal.sdk.data.NativeFrameData
import com.belritra.datacapture.core.internal.sdk.json.NativeJsonValue
import com.belritra.datacapture.core.json.JsonValue
import com.belritra.datacapture.core.internal.sdk.ui.style.NativeBrush
import com.belritra.datacapture.core.ui.style.Brush

object CoreNativeTypeFactory {
    fun convert(source: NativeJsonValue?): JsonValue? = source?.let { JsonValue(it) }

    fun convert(json: String): NativeJsonValue = NativeJsonValue.create(json)

    fun convert(source: NativeDataCaptureContext?): DataCaptureContext? = source?.let { DataCaptureContext(it) }

    fun convert(source: NativeFrameData): FrameData = FrameData(source)

    fun convert(source: NativeBrush): Brush = Brush(source.fillColor, source.strokeColor, source.strokeWidth)

    fun convert(source: Brush): NativeBrush = NativeBrush(source.fillColor, source.strokeColor, source.strokeWidth)
}
