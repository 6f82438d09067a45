// Stand-in for the scanning SDK's exit button view of the pick view.
package com.belritra.datacapture.barcode.internal.module.ui.exitbutton

import android.content.Context
import android.widget.ImageButton

internal class ExitButtonView(context: Context) : ImageButton(context)
