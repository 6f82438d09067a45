/*
 * Creates a native verifier from a DataCaptureContext's native handle and wraps it. verify hands
 * the CapturedId's native object to that verifier. A non-null native result is wrapped in a
 * DataConsistencyResult.
 */
package com.belritra.datacapture.id.verification

import com.belritra.datacapture.core.capture.DataCaptureContext
import com.belritra.datacapture.id.data.CapturedId
import com.belritra.datacapture.id.internal.module.verification.NativeDataConsistencyVerifier

/**
 * A class that verifies the consistency of data fields from a CapturedId
 */
class DataConsistencyVerifier private constructor(
    private val nativeImpl: NativeDataConsistencyVerifier
) {

    companion object {

        @JvmStatic
        fun create(
            context: DataCaptureContext
        ): DataConsistencyVerifier {
            // The context's native handle is what the native verifier is built from, so the public
            // context object itself is not kept.
            val verifier = NativeDataConsistencyVerifier.create(
                context._impl()
            )
            return forNativeImpl(verifier)
        }

        internal fun forNativeImpl(
            nativeImpl: NativeDataConsistencyVerifier
        ) = DataConsistencyVerifier(nativeImpl)
    }

    /**
     * Verifies the provided CapturedId and returns a DataConsistencyResult if available.
     */
    fun verify(
        capturedId: CapturedId
    ): DataConsistencyResult? {
        // When the native verifier returns null, no wrapper is created and null goes back to the
        // caller.
        return nativeImpl.verify(capturedId.nativeImpl)?.let {
            DataConsistencyResult.forNativeImpl(it)
        }
    }
}
