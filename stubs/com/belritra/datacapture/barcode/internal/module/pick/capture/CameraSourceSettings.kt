// Stand-in for the scanning SDK's camera source settings of the pick view: the camera position and its
// settings.
package com.belritra.datacapture.barcode.internal.module.pick.capture

import com.belritra.datacapture.core.source.CameraPosition
import com.belritra.datacapture.core.source.CameraSettings

internal data class CameraSourceSettings(val position: CameraPosition, val settings: CameraSettings)
