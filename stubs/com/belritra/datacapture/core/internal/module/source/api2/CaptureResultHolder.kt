// Stand-in for the scanning SDK's holder of the latest capture result.
package com.belritra.datacapture.core.internal.module.source.api2

import java.util.concurrent.atomic.AtomicReference

internal class CaptureResultHolder {
    val result = AtomicReference<CaptureResult?>()
}
