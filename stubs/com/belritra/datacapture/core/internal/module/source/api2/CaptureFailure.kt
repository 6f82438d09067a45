// Stand-in for the scanning SDK's capture failure: a camera capture session could not be opened.
package com.belritra.datacapture.core.internal.module.source.api2

internal object CaptureFailure
