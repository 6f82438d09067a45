// Stand-in for the scanning SDK's CameraSettings: plain settings values, with extra named properties.
package com.belritra.datacapture.core.source

class CameraSettings {
    var preferredResolution: VideoResolution = VideoResolution.AUTO
    var zoomFactor: Float = 1f
    var shouldPreferSmoothAutoFocus: Boolean = false
    var focusGestureStrategy: FocusGestureStrategy = FocusGestureStrategy.MANUAL_UNTIL_CAPTURE

    private val properties = HashMap<String, Any?>()

    fun setProperty(name: String, value: Any?) {
        properties[name] = value
    }

    fun getProperty(name: String): Any? = properties[name]
}
