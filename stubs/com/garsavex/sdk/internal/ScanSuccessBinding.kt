// Stand-in for the identity-verification SDK's view binding of the selfie-success layout: the
// ring, icon, pulse and check images stacked in a frame, built in code.
package com.garsavex.sdk.internal

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

class ScanSuccessBinding private constructor(
    val root: FrameLayout,
    val icon: ImageView,
    val ring: ImageView,
    val pulse: ImageView,
    val check: ImageView
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ScanSuccessBinding {
            val context = inflater.context
            val root = FrameLayout(context)
            val views = List(4) { ImageView(context).also(root::addView) }
            if (attachToParent) parent?.addView(root)
            return ScanSuccessBinding(root, views[0], views[1], views[2], views[3])
        }
    }
}
