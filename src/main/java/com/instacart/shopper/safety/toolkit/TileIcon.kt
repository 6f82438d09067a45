/*
 * Image that draws a design-system icon in an ImageView. It sizes the view to a square of
 * ds_space_40pt, centers the drawable inside and removes any tint.
 */
package com.instacart.shopper.safety.toolkit

import android.view.ViewGroup
import android.widget.ImageView
import com.instacart.design.R
import com.instacart.design.atoms.Image
import com.instacart.design.compose.atoms.icons.Icons

class TileIcon(val icon: Icons) : Image {
  override fun apply(view: ImageView) {
    val sizeDimen = R.dimen.ds_space_40pt
    val dimensionPixelSize = view.context.resources.getDimensionPixelSize(sizeDimen)

    // The cast throws if the view has no layout params yet.
    val layoutParams = view.layoutParams as ViewGroup.LayoutParams

    with(layoutParams) {
      width = dimensionPixelSize
      height = dimensionPixelSize
    }

    with (view) {
      setLayoutParams(layoutParams)
      scaleType = ImageView.ScaleType.CENTER_INSIDE
      imageTintList = null
      setImageDrawable(icon.toDrawable(view.context, null))
    }
  }
}
