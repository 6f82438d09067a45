package com.instacart.shopper.core.utils.android.ext

import android.view.View
import android.view.ViewGroup
import androidx.camera.camera2.internal.SynchronizedCaptureSession
import androidx.camera.camera2.internal.SynchronizedCaptureSessionBaseImpl
import androidx.camera.core.Logger
import java.util.Objects

/**
 * A classId of 0 removes the view in second from the ViewGroup in first. Any other value runs the
 * capture-session close steps on first and second.
 */
class ViewExtRunnable(
        private val classId: Int,
        private val first: Any,
        private val second: Any
): Runnable {

    override fun run() {
        when(classId) {
            0 -> {
                val parent = first as ViewGroup
                val view = second as View

                parent.removeView(view)
            }

            else -> {
                val synchronizedBaseImpl = first as SynchronizedCaptureSessionBaseImpl
                val synchronizedCaptureSession = second as SynchronizedCaptureSession

                val captureSessionRepository = synchronizedBaseImpl.mCaptureSessionRepository
                // The session is unregistered under the repository lock before any callback, so
                // the repository no longer lists it when onClosed fires.
                synchronized(captureSessionRepository.mLock) {
                    captureSessionRepository.mCaptureSessions.remove(synchronizedBaseImpl)
                    captureSessionRepository.mClosingCaptureSession.remove(synchronizedBaseImpl)
                }
                synchronizedBaseImpl.onSessionFinished(synchronizedCaptureSession)
                // onClosed is delivered only when a compat session exists; otherwise just a
                // warning is logged.
                if (synchronizedBaseImpl.mCameraCaptureSessionCompat != null) {
                    Objects.requireNonNull(synchronizedBaseImpl.mCaptureSessionStateCallback)
                    synchronizedBaseImpl.mCaptureSessionStateCallback.onClosed(synchronizedCaptureSession)
                } else {
                    Logger.w(
                        "SyncCaptureSessionBase",
                        "[" + synchronizedBaseImpl + "] Cannot call onClosed() when the CameraCaptureSession is not correctly configured."
                    )
                }
            }
        }
    }
}
