// Stand-in for the scanning SDK's DataCaptureContext: holds the native context, the modes set on it,
// the frame source and the listeners. There is no native engine, so no status is ever reported.
package com.belritra.datacapture.core.capture

import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureContext
import com.belritra.datacapture.core.source.FrameSource
import java.util.concurrent.CopyOnWriteArrayList

class DataCaptureContext(private val impl: NativeDataCaptureContext) {
    private val modes = CopyOnWriteArrayList<DataCaptureMode>()
    private val listeners = CopyOnWriteArrayList<DataCaptureContextListener>()

    var frameSource: FrameSource? = null
        private set

    fun _impl(): NativeDataCaptureContext = impl

    fun setFrameSource(frameSource: FrameSource?) {
        this.frameSource = frameSource
    }

    /** Replaces every mode with this one. */
    fun setMode(mode: DataCaptureMode) {
        removeAllModes()
        addMode(mode)
    }

    fun addMode(mode: DataCaptureMode) {
        if (modes.addIfAbsent(mode)) mode._setDataCaptureContext(this)
    }

    fun removeMode(mode: DataCaptureMode) {
        if (modes.remove(mode)) mode._setDataCaptureContext(null)
    }

    fun removeAllModes() {
        modes.forEach { removeMode(it) }
    }

    fun addListener(listener: DataCaptureContextListener) {
        if (listeners.addIfAbsent(listener)) listener.onObservationStarted(this)
    }

    fun removeListener(listener: DataCaptureContextListener) {
        if (listeners.remove(listener)) listener.onObservationStopped(this)
    }
}
