// Stand-in for the scanning SDK's torch switch control: the button that a data capture view shows to
// switch the camera's torch. No camera is driven here, so it switches nothing.
package com.belritra.datacapture.core.ui.control

import android.content.Context
import android.widget.ImageButton

class TorchSwitchControl(context: Context) : ImageButton(context)
