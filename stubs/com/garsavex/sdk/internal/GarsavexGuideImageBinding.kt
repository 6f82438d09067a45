// Stand-in for the identity-verification SDK's view binding of the guide image layout: background,
// guide image and status icon, built in code.
package com.garsavex.sdk.internal

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

class GarsavexGuideImageBinding private constructor(val background: ImageView, val reasonImage: ImageView, val image: ImageView) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): GarsavexGuideImageBinding {
            val views = List(3) { ImageView(inflater.context).also(parent::addView) }
            return GarsavexGuideImageBinding(views[0], views[1], views[2])
        }
    }
}
