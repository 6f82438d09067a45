// Stand-in for the scanning SDK's shutter button controller: the button and its offset.
package com.belritra.datacapture.barcode.internal.module.ui.shutterbutton

import com.belritra.datacapture.barcode.internal.module.pick.ui.shutterbutton.ShutterButtonOffset

internal class ShutterButtonController(val button: ShutterButtonView, val buttonOffset: ShutterButtonOffset)
