// Stand-in for the scanning SDK's camera information (a camera's characteristics as the SDK reads them).
package com.belritra.datacapture.core.internal.module.source.api2

internal interface CameraInfo
