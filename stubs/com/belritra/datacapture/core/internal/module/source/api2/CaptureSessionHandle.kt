// Stand-in for the scanning SDK's handle of an open camera capture session.
package com.belritra.datacapture.core.internal.module.source.api2

internal interface CaptureSessionHandle
