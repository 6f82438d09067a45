/*
 * Supplies ImageViews for an Image. getView inflates the illustration layout and applies the
 * configured scale type. applyData lets the image put itself onto the view.
 */
package com.instacart.design.view.provider

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import com.instacart.design.atoms.Image
import com.instacart.design.icon.R

class IllustrationViewProvider(
    private val image: Image,
    private val scaleType: ImageView.ScaleType
) : ViewProvider<ImageView> {
    /**
     * Uses CENTER_CROP when no scale type is given.
     */
    constructor(image: Image) : this(image, ImageView.ScaleType.CENTER_CROP)

    override fun applyData(view: ImageView) {
        image.apply(view)
    }

    override fun getView(context: Context): ImageView {
        // Inflating with a null root means no parent layout params are applied to the view.
        return (LayoutInflater.from(context)
            .inflate(R.layout.ds_internal_illustration_view, null) as ImageView)
            .apply {
                this.scaleType = this@IllustrationViewProvider.scaleType
            }
    }
}
