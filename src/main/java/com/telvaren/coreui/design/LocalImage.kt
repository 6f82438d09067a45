/*
 * Image that shows a drawable resource as the view's content, set right away.
 */
package com.telvaren.coreui.design

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.instacart.design.atoms.Image

/**
 * Image loaded from app resource.
 */
class LocalImage(@DrawableRes private val imageResource: Int) : Image {
    override fun apply(view: ImageView) {
        view.setImageResource(imageResource)
    }
}
