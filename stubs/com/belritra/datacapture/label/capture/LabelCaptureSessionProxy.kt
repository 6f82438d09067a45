// Stand-in for the scanning SDK's LabelCaptureSessionProxy: the members of LabelCaptureSession read from
// its native session.
package com.belritra.datacapture.label.capture

import com.belritra.datacapture.label.data.CapturedLabel

interface LabelCaptureSessionProxy {
    val capturedLabels: List<CapturedLabel>

    val frameSequenceId: Long

    val lastProcessedFrameId: Int

    fun toJson(): String
}
