/*
 * Checks LabelCapture without a recognition engine. NoEngine answers the native calls with no-ops
 * or a stored flag, and Recorder logs the observation callbacks. The first test shows that a
 * listener is held once, with a notice only when the list really changes. The second shows that
 * setting isEnabled reaches the native mode.
 */
package com.belritra.datacapture.label.capture

import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureMode
import com.belritra.datacapture.core.internal.sdk.common.async.NativeWrappedFuture
import com.belritra.datacapture.core.internal.sdk.ocr.NativeExternalOcrBackend
import com.belritra.datacapture.label.internal.module.capture.NativeLabelCapture
import com.belritra.datacapture.label.internal.module.capture.NativeLabelCaptureListener
import com.belritra.datacapture.label.internal.module.capture.NativeLabelCaptureSession
import com.belritra.datacapture.label.internal.module.capture.NativeLabelCaptureSettings
import com.belritra.datacapture.label.internal.module.capture.NativeValidationFlowHandler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The label-capture mode's listener rules, which the smart-label scan listeners are attached and removed by. */
@RunWith(RobolectricTestRunner::class)
class LabelCaptureListenerTest {

    /**
     * The native calls these tests use either do nothing or read and write the enabled flag of one
     * NativeDataCaptureMode. The settings, validation and session calls throw, so a test that
     * reaches them fails at once.
     */
    private class NoEngine : NativeLabelCapture() {
        private val mode = NativeDataCaptureMode()
        override fun asDataCaptureMode() = mode
        override fun addListenerAsync(listener: NativeLabelCaptureListener, priority: Int) {}
        override fun removeListenerAsync(listener: NativeLabelCaptureListener) {}
        override fun registerExternalOcrBackend(backend: NativeExternalOcrBackend) {}
        override fun isEnabled() = mode.isEnabled
        override fun setEnabled(enabled: Boolean) {
            mode.isEnabled = enabled
        }
        override fun applySettingsWrapped(settings: NativeLabelCaptureSettings): NativeWrappedFuture = throw UnsupportedOperationException()
        override fun validationFlowHandler(): NativeValidationFlowHandler = throw UnsupportedOperationException()
        override fun getSession(): NativeLabelCaptureSession = throw UnsupportedOperationException()
        override fun shouldUseEngineDrivenAnimations() = false
    }

    private class Recorder : LabelCaptureListener {
        val events = mutableListOf<String>()
        override fun onObservationStarted(mode: LabelCapture) {
            events += "started"
        }
        override fun onObservationStopped(mode: LabelCapture) {
            events += "stopped"
        }
    }

    @Test
    fun aListenerIsHeldOnceAndOnlyAnAddOrRemoveThatChangesTheListNotifiesIt() {
        val capture = LabelCapture(NoEngine(), emptyList())
        val listener = Recorder()

        // Removing a listener that was never added sends nothing, and the second add finds it
        // already present and sends nothing either.
        capture.removeListener(listener)
        capture.addListener(listener)
        capture.addListener(listener)

        // Only the first remove drops the listener and sends stopped, so the log holds exactly one
        // start and one stop.
        capture.removeListener(listener)
        capture.removeListener(listener)
        assertEquals(listOf("started", "stopped"), listener.events)
    }

    @Test
    fun enablingGoesStraightToTheNativeMode() {
        val engine = NoEngine()
        val capture = LabelCapture(engine, emptyList())

        capture.isEnabled = false

        assertEquals(false, engine.isEnabled())
        // Both the engine and the mode that LabelCapture exposes must read false after the single
        // assignment.
        assertEquals(false, capture._dataCaptureModeImpl().isEnabled)
    }
}
