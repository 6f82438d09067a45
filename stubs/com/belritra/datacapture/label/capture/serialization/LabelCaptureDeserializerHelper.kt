// Stand-in for the scanning SDK's LabelCaptureDeserializerHelper: what the label deserializer calls back
// to make and update modes, settings and overlays.
package com.belritra.datacapture.label.capture.serialization

import com.belritra.datacapture.core.capture.DataCaptureContext
import com.belritra.datacapture.core.json.JsonValue
import com.belritra.datacapture.core.source.CameraSettings
import com.belritra.datacapture.core.ui.DataCaptureView
import com.belritra.datacapture.label.capture.LabelCapture
import com.belritra.datacapture.label.capture.LabelCaptureSettings
import com.belritra.datacapture.label.ui.overlay.LabelCaptureAdvancedOverlay
import com.belritra.datacapture.label.ui.overlay.LabelCaptureBasicOverlay

interface LabelCaptureDeserializerHelper {
    fun createRecommendedCameraSettings(): CameraSettings

    fun createMode(dataCaptureContext: DataCaptureContext, defaultSettings: String): LabelCapture

    fun applySettings(mode: LabelCapture, settings: LabelCaptureSettings)

    fun updateModeFromJson(mode: LabelCapture, json: JsonValue)

    fun createSettings(defaultSettings: String): LabelCaptureSettings

    fun updateSettingsFromJson(settings: LabelCaptureSettings, json: JsonValue)

    fun createBasicOverlay(mode: LabelCapture): LabelCaptureBasicOverlay

    fun updateBasicOverlayFromJson(overlay: LabelCaptureBasicOverlay, json: JsonValue)

    fun changeBasicOverlayAddedToView(overlay: LabelCaptureBasicOverlay, view: DataCaptureView, added: Boolean)

    fun createAdvancedOverlay(mode: LabelCapture): LabelCaptureAdvancedOverlay

    fun updateAdvancedOverlayFromJson(overlay: LabelCaptureAdvancedOverlay, json: JsonValue)

    fun changeAdvancedOverlayAddedToView(overlay: LabelCaptureAdvancedOverlay, view: DataCaptureView, added: Boolean)

    fun clear()
}
