/*
 * A shared success callback that ignores the drawable, matching CircularMapIconTarget's
 * onSuccessAction.
 */
package com.instacart.shopper.maps.utilities.views

import android.graphics.drawable.Drawable

object EmptySuccessAction: (Drawable) -> Unit {
    override fun invoke(p1: Drawable) {
    }
}
