// Stand-in for the identity-verification SDK's relocated image-loading request: what to load, the
// target view and a placeholder.
package com.garsavex.sdk.internal

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView

class ImageRequest private constructor(val context: Context, val url: String?, val target: ImageView?, val placeholder: Drawable?) {

    class Builder(private val context: Context) {
        private var url: String? = null
        private var target: ImageView? = null
        private var placeholder: Drawable? = null

        fun load(url: String) = apply { this.url = url }

        fun into(target: ImageView) = apply { this.target = target }

        fun placeholder(drawable: Drawable) = apply { this.placeholder = drawable }

        fun build() = ImageRequest(context, url, target, placeholder)
    }
}
