// Stand-in for the scanning SDK's generated IdCaptureDeserializerProxy: the ID-capture deserializer's
// calls on its native deserializer.
package com.belritra.datacapture.id.capture.serialization

import com.belritra.datacapture.core.capture.DataCaptureContext
import com.belritra.datacapture.core.capture.serialization.DataCaptureModeDeserializer
import com.belritra.datacapture.id.capture.IdCapture
import com.belritra.datacapture.id.capture.IdCaptureSettings
import com.belritra.datacapture.id.internal.module.serialization.NativeIdCaptureDeserializer
import com.belritra.datacapture.id.ui.overlay.IdCaptureOverlay

interface IdCaptureDeserializerProxy : DataCaptureModeDeserializer {
    fun _impl(): NativeIdCaptureDeserializer

    fun _modeFromJson(dataCaptureContext: DataCaptureContext, jsonData: String): IdCapture

    fun _overlayFromJson(mode: IdCapture, jsonData: String): IdCaptureOverlay

    fun _settingsFromJson(jsonData: String): IdCaptureSettings

    val warnings: List<String>

    fun updateModeFromJson(mode: IdCapture, jsonData: String): IdCapture

    fun updateOverlayFromJson(overlay: IdCaptureOverlay, jsonData: String): IdCaptureOverlay

    fun updateSettingsFromJson(settings: IdCaptureSettings, jsonData: String): IdCaptureSettings
}
