/*
 * Lets a public LabelCaptureListener receive callbacks from the native listener interface. In each
 * callback, the native mode, session and frame arguments are swapped for proxies looked up in the
 * proxy cache, keyed by the native object. The capture is held only through a weak reference, so
 * once it has been collected, every callback returns without notifying the listener.
 */
package com.belritra.datacapture.label.capture

import com.belritra.datacapture.core.data.FrameData
import com.belritra.datacapture.core.internal.sdk.data.NativeFrameData
import com.belritra.datacapture.label.FrameDataConverter
import com.belritra.datacapture.label.LabelCaptureGetter
import com.belritra.datacapture.label.LabelCaptureProvider
import com.belritra.datacapture.label.LabelCaptureSessionSupplier
import com.belritra.datacapture.label.LabelCaptureSupplier
import com.belritra.datacapture.label.internal.module.capture.NativeLabelCapture
import com.belritra.datacapture.label.internal.module.capture.NativeLabelCaptureListener
import com.belritra.datacapture.label.internal.module.capture.NativeLabelCaptureSession
import com.belritra.datacapture.tools.internal.sdk.ProxyCache
import com.belritra.datacapture.tools.internal.sdk.getGlobalProxyCache
import java.lang.ref.WeakReference

internal class LabelCaptureListenerReversedAdapter(
    _LabelCaptureListener: LabelCaptureListener,
    _LabelCapture: LabelCapture,
    /**
     * The proxy cache.
     */
    internal val proxyCache: ProxyCache = getGlobalProxyCache(),
) : NativeLabelCaptureListener() {

    /**
     * Held strongly for the adapter's whole lifetime, unlike the capture below.
     */
    private val listener: LabelCaptureListener = _LabelCaptureListener

    /**
     * The reference to the capture.
     */
    private val capture: WeakReference<LabelCapture> = WeakReference(_LabelCapture)

    override fun onObservationStarted(mode: NativeLabelCapture) {
        // If the capture has been collected, the event is dropped and the listener is not called.
        capture.get()?.let { labelCapture ->
            val proxyLabelCapture =
                proxyCache.getOrPut(NativeLabelCapture::class, null, mode, LabelCaptureProvider(
                    labelCapture
                )) as LabelCapture
            // The listener gets the cached proxy for this native mode, with a LabelCaptureProvider
            // over the live capture passed to the cache.
            listener.onObservationStarted(proxyLabelCapture)
        }
    }

    override fun onObservationStopped(mode: NativeLabelCapture) {
        capture.get()?.let { labelCapture ->
            val proxyLabelCapture =
                proxyCache.getOrPut(NativeLabelCapture::class, null, mode, LabelCaptureGetter(
                    labelCapture
                )) as LabelCapture
            // The stop path passes a LabelCaptureGetter to the cache, where the start path passes
            // a LabelCaptureProvider.
            listener.onObservationStopped(proxyLabelCapture)
        }
    }

    override fun onSessionUpdated(
        mode: NativeLabelCapture,
        session: NativeLabelCaptureSession,
        data: NativeFrameData
    ) {
        capture.get()?.let { labelCapture ->
            val proxyLabelCapture =
                proxyCache.getOrPut(NativeLabelCapture::class, null, mode, LabelCaptureSupplier(
                    labelCapture
                )) as LabelCapture
            // The session proxy is looked up by the native session, and a supplier built from the
            // capture is handed to the cache.
            val proxySession =
                proxyCache.getOrPut(NativeLabelCaptureSession::class, null, session, LabelCaptureSessionSupplier(
                    labelCapture
                )) as LabelCaptureSession
            // The frame proxy is keyed by the native frame and built by FrameDataConverter from
            // that same frame.
            val proxyFrameData =
                proxyCache.getOrPut(NativeFrameData::class, null, data, FrameDataConverter(data)) as FrameData
            listener.onSessionUpdated(proxyLabelCapture, proxySession, proxyFrameData)
        }
    }

}
