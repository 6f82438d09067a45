// Stand-in for the scanning SDK's IdCapture: the capture mode that reads identity documents and
// tells its listeners of each captured id. A device SDK: it reads nothing, so no id is captured.
package com.belritra.datacapture.id.capture

import com.belritra.datacapture.core.capture.DataCaptureContext
import com.belritra.datacapture.core.capture.DataCaptureMode
import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureMode
import com.belritra.datacapture.id.internal.module.capture.NativeIdCapture
import java.util.concurrent.CopyOnWriteArrayList

class IdCapture private constructor(val settings: IdCaptureSettings) : DataCaptureMode {
    private val impl = NativeDataCaptureMode()
    private val nativeImpl = object : NativeIdCapture() {}
    private val listeners = CopyOnWriteArrayList<IdCaptureListener>()

    override var dataCaptureContext: DataCaptureContext? = null
        private set

    override var isEnabled: Boolean
        get() = impl.isEnabled
        set(value) {
            impl.isEnabled = value
        }

    fun _impl(): NativeIdCapture = nativeImpl

    override fun _dataCaptureModeImpl(): NativeDataCaptureMode = impl

    override fun _setDataCaptureContext(dataCaptureContext: DataCaptureContext?) {
        this.dataCaptureContext = dataCaptureContext
    }

    fun addListener(listener: IdCaptureListener) {
        if (listeners.addIfAbsent(listener)) listener.onObservationStarted(this)
    }

    fun removeListener(listener: IdCaptureListener) {
        if (listeners.remove(listener)) listener.onObservationStopped(this)
    }

    companion object {
        @JvmStatic
        fun forDataCaptureContext(dataCaptureContext: DataCaptureContext?, settings: IdCaptureSettings): IdCapture =
            IdCapture(settings).also { dataCaptureContext?.setMode(it) }
    }
}
