// Stand-in for the scanning SDK's touch listener of the spark-scan button: the touches, the view they
// move, the events they report and the button's collapsed and expanded positions.
package com.belritra.datacapture.barcode.internal.module.spark.ui.button

import android.view.View
import com.belritra.datacapture.barcode.internal.module.spark.ui.SparkScanButtonEvent
import com.belritra.datacapture.core.common.geometry.Point

internal interface SparkScanViewScanButtonTouchListener : View.OnTouchListener {
    fun setTargetView(targetView: View?)

    fun resetPosition()

    fun setEventListener(eventListener: (SparkScanButtonEvent) -> Unit)

    fun getCollapsedPosition(parentWidth: Int, parentHeight: Int): Point

    fun getExpandedPosition(parentWidth: Int, parentHeight: Int): Point

    fun cancelLongPress()

    fun setCurrentX(x: Float)

    fun setCurrentY(y: Float)
}
