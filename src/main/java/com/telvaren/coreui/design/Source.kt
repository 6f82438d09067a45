/*
 * Where an ImageView's content comes from, as one of two kinds. Resource sets a drawable right
 * away. Network enqueues a Coil request for a URL, with optional drawables for placeholder, error
 * and fallback. Their constructors are internal, so only this module can create them.
 */
package com.telvaren.coreui.design

import android.widget.ImageView
import androidx.annotation.DrawableRes
import coil.Coil
import coil.request.ImageRequest

/**
 * An image source.
 */
abstract class Source {
    abstract fun load(view: ImageView)

    /**
     * A resource image.
     */
    class Resource internal constructor(
        @DrawableRes private val id: Int
    ) : Source() {
        override fun load(view: ImageView) {
            view.setImageResource(id)
        }
    }

    /**
     * A network image.
     */
    class Network internal constructor(
        internal val url: String,
        @DrawableRes internal val placeholder: Int? = null,
        @DrawableRes internal val error: Int? = placeholder,
        @DrawableRes internal val fallback: Int? = placeholder
    ) : Source() {
        override fun load(view: ImageView) {
            val loader = Coil.imageLoader(view.context)
            val request = ImageRequest.Builder(view.context)
                .data(url)
                .target(view)
                .apply {
                    // Unset drawables are left out of the request, which keeps Coil's own
                    // defaults.
                    if (placeholder != null) placeholder(placeholder)
                    if (error != null) error(error)
                    if (fallback != null) fallback(fallback)
                }
                .build()
            loader.enqueue(request)
        }
    }
}
