// Stand-in for the scanning SDK's native data-consistency verifier (a class of its native bridge).
// A device SDK: it checks nothing, so every verification gives no result.
package com.belritra.datacapture.id.internal.module.verification;

import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureContext;
import com.belritra.datacapture.id.internal.module.data.NativeCapturedId;

public abstract class NativeDataConsistencyVerifier {
    public static NativeDataConsistencyVerifier create(NativeDataCaptureContext context) {
        return new NativeDataConsistencyVerifier() {
            @Override
            public NativeDataConsistencyResult verify(NativeCapturedId capturedId) {
                return null;
            }
        };
    }

    public abstract NativeDataConsistencyResult verify(NativeCapturedId capturedId);
}
