// Stand-in for the scanning SDK's ExitButton: the find view's exit button, placed by its wrapper.
package com.belritra.datacapture.barcode.internal.module.ui.exitbutton

import android.content.Context
import android.widget.ImageButton

internal class ExitButton(context: Context) : ImageButton(context)
