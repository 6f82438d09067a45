// Stand-in for the scanning SDK's LabelCaptureDeserializerListener: told when each part of a label
// capture JSON starts and finishes being read. The values come from the proxy cache untyped.
package com.belritra.datacapture.label.capture.serialization

interface LabelCaptureDeserializerListener {
    fun onModeDeserializationStarted(deserializer: LabelCaptureDeserializer, mode: Any, json: Any?) {}

    fun onModeDeserializationFinished(deserializer: LabelCaptureDeserializer, mode: Any, json: Any?) {}

    fun onSettingsDeserializationStarted(deserializer: LabelCaptureDeserializer, settings: Any, json: Any?) {}

    fun onSettingsDeserializationFinished(deserializer: LabelCaptureDeserializer, settings: Any, json: Any?) {}

    fun onBasicOverlayDeserializationStarted(deserializer: LabelCaptureDeserializer, overlay: Any, json: Any?) {}

    fun onBasicOverlayDeserializationFinished(deserializer: LabelCaptureDeserializer, overlay: Any, json: Any?) {}

    fun onAdvancedOverlayDeserializationStarted(deserializer: LabelCaptureDeserializer, overlay: Any, json: Any?) {}

    fun onAdvancedOverlayDeserializationFinished(deserializer: LabelCaptureDeserializer, overlay: Any, json: Any?) {}
}
