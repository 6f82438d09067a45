/*
 * Deprecated model that shows one image inside a FrameLayout row. bind applies settings in a fixed
 * order: it turns off adjustViewBounds, then sets the optional height and vertical padding, then
 * the image source, then the scale type. When imageUrl is set, Coil loads it asynchronously;
 * otherwise imageResource is set directly. hashCode and toString include fixed values for fields
 * this class does not have.
 */
package com.instacart.shopper.ids.epoxy.models

import android.widget.FrameLayout
import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.core.view.updateLayoutParams

import coil.Coil
import coil.request.ImageRequest

import com.instacart.shopper.epoxy.EpoxyViewModel
import com.instacart.shopper.ids.epoxy.R

@Deprecated("use common ImageEpoxyModel")
data class ImageEpoxyModel
@JvmOverloads
constructor(
    @DrawableRes val imageResource: Int = 0,
    val imageUrl: String? = null,
    @DrawableRes val placeholderResource: Int = 0,
    val height: Int? = null,
    val verticalPadding: Int? = null,
    val scaleType: ImageView.ScaleType? = null
) : EpoxyViewModel<FrameLayout>(R.layout.epoxy_image) {

    val imageView: ImageView by view(R.id.image_view)

    override fun bind() {
        with(imageView) {
            adjustViewBounds = false
            // height is a dimension resource id, not pixels. Both 0 and null leave the layout's
            // height unchanged; any other value is resolved through getDimensionPixelSize.
            val newHeight = if (this@ImageEpoxyModel.height == 0) null else this@ImageEpoxyModel.height
            newHeight?.let {
                updateLayoutParams {
                    this.height = view.resources.getDimensionPixelSize(
                        it
                    )
                }
            }
            verticalPadding?.let {
                // Padding goes on the outer FrameLayout, not the ImageView; only top and bottom
                // change, and left and right padding are kept.
                view.setPadding(
                    view.paddingLeft,
                    it,
                    view.paddingRight,
                    it
                )
            }

            // A non-null imageUrl takes priority, and imageResource is then ignored.
            if (imageUrl != null) {
                val imageLoader = Coil.imageLoader(context)
                val request = ImageRequest.Builder(context)
                    .data(imageUrl)
                    .target(this)
                // 0 means no placeholder, so the request gets one only when a real resource id is
                // given.
                if (placeholderResource != 0) {
                    request.placeholder(placeholderResource)
                }
                // The request only enqueues the load, so the image shows up some time after bind
                // returns.
                imageLoader.enqueue(request.build())
            } else {
                setImageResource(imageResource)
            }

            // A null scaleType leaves whatever scale type the view already has.
            this@ImageEpoxyModel.scaleType?.let {
                this.scaleType = it
            }
        }
    }

    // Error resource, horizontal padding, margins and adjustViewBounds are fixed defaults that still take part in hashing
    override fun hashCode(): Int {
        var result = imageResource.hashCode()
        result = result * 31 + (imageUrl?.hashCode() ?: 0)
        result = result * 31 + placeholderResource.hashCode()
        result = result * 31 + 0.hashCode()
        result = result * 31 + (height?.hashCode() ?: 0)
        result = result * 31 + (verticalPadding?.hashCode() ?: 0)
        result = result * 923521 + (scaleType?.hashCode() ?: 0)
        return result * 31 + false.hashCode()
    }

    override fun toString(): String =
        "ImageEpoxyModel(imageResource=$imageResource, imageUrl=$imageUrl, placeholderResource=" +
            "$placeholderResource, errorResource=0, height=$height, verticalPadding=$verticalPadding" +
            ", horizontalPadding=null, marginTop=null, marginBottom=null, scaleType=$scaleType" +
            ", adjustViewBounds=false)"
}
