/*
 * Image whose content is fetched from a URI string by Coil and set on the view asynchronously.
 */
package com.telvaren.coreui.design

import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.instacart.design.atoms.Image

/**
 * Image loaded using coil library.
 */
class CoilImage(private val uri: String) : Image {
    override fun apply(view: ImageView) {
        val imageLoader = Coil.imageLoader(view.context)
        val request = ImageRequest.Builder(view.context)
            .data(uri)
            .target(view)
            .build()
        // Returns at once; the view is updated when the request finishes.
        imageLoader.enqueue(request)
    }
}
