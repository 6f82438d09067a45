package com.instacart.design.organisms.camera

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The frame over the camera preview. Changes are applied after the next layout pass, since some
 * frames are sized from the measured view.
 */
class FrameView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    val frame: Frame get() = currentFrame

    val isActive: Boolean get() = active

    private var currentFrame = Frame.NONE

    private var active = false

    fun setFrame(frame: Frame) {
        currentFrame = frame
        post(FrameViewUpdate(this))
    }

    fun setActive(active: Boolean) {
        this.active = active
        post(FrameViewUpdate(this))
    }
}
