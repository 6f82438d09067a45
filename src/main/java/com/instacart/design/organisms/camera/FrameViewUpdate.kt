/*
 * Applies the frame view's current frame type and active state. It sets the matching drawable,
 * pads the view so the drawable fills the intended area, hides the view for Frame.NONE and
 * requests a layout. Padding taken from measured sizes is only right once the view has been
 * measured.
 */
package com.instacart.design.organisms.camera

import android.view.View.INVISIBLE
import android.view.View.VISIBLE

import com.instacart.design.camera.R

internal class FrameViewUpdate(private val view: FrameView) : Runnable {

    override fun run() {
        // Apply frame resource/padding
        var horizontalPadding = 0
        var verticalPadding = 0
        when (view.frame) {
            Frame.NONE -> {
                view.setImageDrawable(null)
            }
            Frame.RECEIPT -> {
                val resource = if (view.isActive) R.drawable.ds_rectangle_frame_active else R.drawable.ds_rectangle_frame_default
                view.setImageResource(resource)
            }
            Frame.ID -> {
                val resource = if (view.isActive) R.drawable.ds_rectangle_frame_active else R.drawable.ds_rectangle_frame_default
                view.setImageResource(resource)

                verticalPadding = view.resources.getDimensionPixelSize(R.dimen.ds_frame_id_additional_vertical_padding)
            }
            Frame.SELFIE -> {
                view.setImageResource(if (view.isActive) R.drawable.ds_oval_frame_active else R.drawable.ds_oval_frame_default)

                verticalPadding = view.resources.getDimensionPixelSize(R.dimen.ds_frame_selfie_additional_vertical_padding)
            }
            Frame.SQUARE -> {
                view.setImageResource(if (view.isActive) R.drawable.ds_rectangle_frame_active else R.drawable.ds_rectangle_frame_default)

                // Example: a 1080 by 1920 view gets (1920-1080)/2 = 420 px top and bottom, leaving
                // a 1080x1080 square.
                verticalPadding = (view.measuredHeight - view.measuredWidth) / 2
            }
            Frame.STRIP_16_9 -> {
                view.setImageResource(R.drawable.ds_rectangle_frame_strip)

                // Example: height 1920 gives 1920*9/16 = 1080, so a 1440-wide view gets
                // (1440-1080)/2 = 180 px on each side.
                val targetWidth = view.measuredHeight * 9 / 16
                horizontalPadding = (view.measuredWidth - targetWidth) / 2
            }
        }

        view.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        view.visibility = if (view.frame == Frame.NONE) INVISIBLE else VISIBLE
        view.requestLayout()
    }
}
