// Stand-in for the scanning SDK's lens information: the nearest and farthest focus distances.
package com.belritra.datacapture.core.internal.module.source.api2

internal class CameraLensInfo(val minFocusDistance: Float, val maxFocusDistance: Float)
