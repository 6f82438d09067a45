/*
 * Shows an optional header image: a drawable resource id makes the image view visible with that
 * drawable, and a null id hides the view entirely.
 */
package com.instacart.shopper.yourday.epoxy

import android.view.View
import android.widget.ImageView

import androidx.appcompat.content.res.AppCompatResources

import com.instacart.shopper.epoxy.EpoxyViewModel
import com.instacart.shopper.yourday.impl.R

data class HeaderImageEpoxyModel(
    val imageRes: Int? = null
) : EpoxyViewModel<ImageView>(R.layout.epoxy_yourday_header_image) {

    override fun bind(view: ImageView) {
        super.bind(view)
        // Both branches set visibility, so a view bound earlier with the other case does not keep
        // its old state.
        if (imageRes != null) {
            view.setImageDrawable(AppCompatResources.getDrawable(view.context, imageRes))
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }
}
