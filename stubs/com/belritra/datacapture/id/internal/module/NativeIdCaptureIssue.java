// Stand-in for the scanning SDK's native ID-capture issue (an enum of its native bridge): what keeps
// the current frame from being read.
package com.belritra.datacapture.id.internal.module;

public enum NativeIdCaptureIssue {
    CAMERA_TOO_FAR,
    DOCUMENT_ONLY_PARTIALLY_VISIBLE,
    SCANNING_WRONG_SIDE,
}
