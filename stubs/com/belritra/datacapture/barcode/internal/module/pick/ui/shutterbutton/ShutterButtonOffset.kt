// Stand-in for the scanning SDK's offset of the pick view's shutter button (none by default).
package com.belritra.datacapture.barcode.internal.module.pick.ui.shutterbutton

import com.belritra.datacapture.core.common.geometry.PointWithUnit

internal class ShutterButtonOffset(val offset: PointWithUnit?)
