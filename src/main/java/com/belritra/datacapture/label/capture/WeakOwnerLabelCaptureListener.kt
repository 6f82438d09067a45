/*
 * Holds the LabelCapture only weakly, so this listener does not keep its owner from being garbage
 * collected.
 */
package com.belritra.datacapture.label.capture

import com.belritra.datacapture.core.data.FrameData
import java.lang.ref.WeakReference

/**
 * Forwards session updates to the listeners of a weakly referenced [LabelCapture].
 */
internal class WeakOwnerLabelCaptureListener(owner: LabelCapture) : LabelCaptureListener {

    val ownerReference = WeakReference<LabelCapture>(owner)

    override fun onSessionUpdated(
        mode: LabelCapture,
        session: LabelCaptureSession,
        data: FrameData
    ) {
        // After the owner is collected, get() yields null and the update is dropped.
        ownerReference.get()?.listeners?.forEach {
            it.onSessionUpdated(mode, session, data)
        }
    }
}
