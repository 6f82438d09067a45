// Stand-in for the scanning SDK's spark-scan state manager: where the scan button's centre is, whether it
// is held, and whether it follows the finger (it does not while no drag is handed over to it).
package com.belritra.datacapture.barcode.internal.module.spark.data

internal class SparkScanStateManager {
    private var buttonCenterX = 0f
    private var buttonCenterY = 0f
    private var buttonHeld = false
    private var followTouch = false

    fun getButtonCenterX(): Float = buttonCenterX

    fun getButtonCenterY(): Float = buttonCenterY

    fun setButtonCenterX(x: Float) {
        buttonCenterX = x
    }

    fun setButtonCenterY(y: Float) {
        buttonCenterY = y
    }

    fun setButtonHeld(held: Boolean) {
        buttonHeld = held
    }

    fun isButtonHeld(): Boolean = buttonHeld

    fun shouldFollowTouch(): Boolean = followTouch
}
