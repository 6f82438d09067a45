// Stand-in for the scanning SDK's draggable scan button: the spark-scan button that moves as soon as it
// is touched.
package com.belritra.datacapture.barcode.internal.module.spark.ui.button

import android.content.Context
import android.widget.FrameLayout

internal open class DraggableScanButton(context: Context) : FrameLayout(context)
