// Stand-in for the scanning SDK's ShutterButton: the find view's shutter button, placed by its
// wrapper.
package com.belritra.datacapture.barcode.internal.module.ui.shutterbutton

import android.content.Context
import android.widget.ImageButton

internal class ShutterButton(context: Context) : ImageButton(context)
