// Stand-in for the scanning SDK's guidance view of the pick view: a line of guidance text.
package com.belritra.datacapture.barcode.internal.module.pick.ui.guidances

import android.content.Context
import android.widget.TextView

internal class GuidanceView(context: Context) : TextView(context)
