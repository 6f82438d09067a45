/*
 * Image that sets a drawable resource as the view's background, not its content.
 */
package com.telvaren.coreui.design

import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import com.instacart.design.atoms.Image

internal class BackgroundResourceImage(@DrawableRes val imageResource: Int) : Image {
    override fun apply(view: ImageView) {
        // A null theme resolves the drawable without theme attributes.
        view.background = ResourcesCompat.getDrawable(view.resources, imageResource, null)
    }
}
