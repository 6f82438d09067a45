// Stand-in for the scanning SDK's LabelCaptureDeserializer: reads a label capture mode, its settings and
// overlays from JSON through the native deserializer (which needs the native engine).
package com.belritra.datacapture.label.capture.serialization

import com.belritra.datacapture.core.area.serialization.LocationSelectionDeserializer
import com.belritra.datacapture.core.capture.DataCaptureContext
import com.belritra.datacapture.core.ui.viewfinder.serialization.ViewfinderDeserializer
import com.belritra.datacapture.label.LabelCaptureDeserializerHelperImpl
import com.belritra.datacapture.label.capture.LabelCapture
import com.belritra.datacapture.label.capture.LabelCaptureSettings
import com.belritra.datacapture.label.internal.module.serialization.NativeLabelCaptureDeserializer
import com.belritra.datacapture.label.ui.overlay.LabelCaptureAdvancedOverlay
import com.belritra.datacapture.label.ui.overlay.LabelCaptureBasicOverlay
import java.lang.ref.WeakReference

class LabelCaptureDeserializer private constructor(
    helper: LabelCaptureDeserializerHelperImpl,
    private val proxy: LabelCaptureDeserializerProxyAdapter
) : LabelCaptureDeserializerProxy by proxy {

    constructor() : this(LabelCaptureDeserializerHelperImpl())

    private constructor(helper: LabelCaptureDeserializerHelperImpl) : this(
        helper,
        LabelCaptureDeserializerProxyAdapter(
            NativeLabelCaptureDeserializer.create(LabelCaptureDeserializerHelperReversedAdapter(helper))
        )
    )

    val locationSelectionDeserializer = LocationSelectionDeserializer()

    val viewfinderDeserializer = ViewfinderDeserializer()

    var listener: LabelCaptureDeserializerListener? = null
        set(value) {
            field = value
            value?.let { proxy._setListener(it) }
        }

    init {
        helper.deserializer = WeakReference(this)
        proxy._setDeserializer(this)
    }

    fun modeFromJson(dataCaptureContext: DataCaptureContext, jsonData: String): LabelCapture =
        proxy._modeFromJson(dataCaptureContext, jsonData)

    fun settingsFromJson(jsonData: String): LabelCaptureSettings = proxy._settingsFromJson(jsonData)

    fun basicOverlayFromJson(mode: LabelCapture, jsonData: String): LabelCaptureBasicOverlay =
        proxy._basicOverlayFromJson(mode, jsonData)

    fun advancedOverlayFromJson(mode: LabelCapture, jsonData: String): LabelCaptureAdvancedOverlay =
        proxy._advancedOverlayFromJson(mode, jsonData)
}
