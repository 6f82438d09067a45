package com.instacart.design.atoms

import android.widget.ImageView

/**
 * An image that knows how to show itself in an ImageView.
 */
interface Image {
    fun apply(view: ImageView)
}
