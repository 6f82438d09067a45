package com.instacart.shopper.maps.utilities.views

import android.graphics.drawable.Drawable
import coil.target.Target

/**
 * A Coil target for circular map marker icons.
 *
 * Forwards the loaded drawable to [onSuccessAction] and load errors to [onErrorAction].
 */
class CircularMapIconTarget(private val onErrorAction: () -> Unit, private val onSuccessAction: (Drawable) -> Unit): Target {
    override fun onSuccess(result: Drawable) {
        onSuccessAction(result)
    }

    /**
     * The error drawable is ignored, so callers only learn that loading failed.
     */
    override fun onError(error: Drawable?) {
        onErrorAction()
    }

    override fun onStart(placeholder: Drawable?) {
        // Override the default implementation.
    }
}
