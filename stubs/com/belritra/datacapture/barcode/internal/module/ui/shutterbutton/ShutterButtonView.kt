// Stand-in for the scanning SDK's shutter button view of the pick view.
package com.belritra.datacapture.barcode.internal.module.ui.shutterbutton

import android.content.Context
import android.widget.ImageButton

internal class ShutterButtonView(context: Context) : ImageButton(context)
