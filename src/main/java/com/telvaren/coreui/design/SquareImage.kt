/*
 * Image that sizes the view to a square of the given dimension, clears its tint, and then lets the
 * Source fill it.
 */
package com.telvaren.coreui.design

import android.widget.ImageView
import androidx.annotation.DimenRes
import com.instacart.design.R
import com.instacart.design.atoms.Image

class SquareImage(
    private val source: Source,
    @DimenRes private val dimension: Int = R.dimen.ds_space_40pt
) : Image {
    override fun apply(view: ImageView) {
        val size = view.context.resources.getDimensionPixelSize(dimension)

        // The view must already have layout params, since they are changed in place and then
        // reassigned to trigger a new layout.
        val params = view.layoutParams
        params.width = size
        params.height = size
        view.layoutParams = params

        // FIT_CENTER keeps the image's aspect ratio inside the square.
        view.scaleType = ImageView.ScaleType.FIT_CENTER
        view.imageTintList = null
        source.load(view)
    }
}
