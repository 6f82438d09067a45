/*
 * Epoxy model that shows a remote image in a ShapeableImageView inside a FrameLayout and loads it
 * with Coil. bind sizes the image from an optional dimension resource, lets the caller adjust its
 * shape, then enqueues the request with optional placeholder and error drawables. Hand-written
 * equals, hashCode and toString give value semantics over the constructor values and the fixed
 * scaleType.
 */
package com.instacart.shopper.ids.epoxy.models

import android.widget.FrameLayout
import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.google.android.material.imageview.ShapeableImageView
import com.instacart.shopper.epoxy.EpoxyViewModel
import com.instacart.shopper.ids.epoxy.R

class ShapeableImageEpoxyModel(
        val imageUrl: String,
        val placeholderResource: Int,
        val errorResource: Int,
        val height: Int?,
        val changeShapeAppearance: ((ShapeableImageView) -> Unit)?
        ) : EpoxyViewModel<FrameLayout>(R.layout.epoxy_shapeable_image) {

    /**
     * Looked up on every access, so it always reflects the currently bound view.
     */
    val imageView: ShapeableImageView
        get() = view.findViewById(R.id.image_view)

    val scaleType: ImageView.ScaleType? = ImageView.ScaleType.CENTER_CROP

    override fun bind() {
        imageView.adjustViewBounds = false
        // height is a dimension resource id; null or 0 keeps the layout's own height, while a real
        // id is resolved to pixels and written into the params.
        val dimenRes = height.takeIf { it != 0 }
        if (dimenRes != null) {
            val dimenPx = view.resources.getDimensionPixelSize(dimenRes)
            val params = imageView.layoutParams
            params.height = dimenPx
            imageView.layoutParams = params
        }
        changeShapeAppearance?.let { it(imageView) }

        val target = imageView
        val loader = Coil.imageLoader(target.context)
        val request = ImageRequest.Builder(target.context)
            .data(imageUrl)
            .target(target)
        // A resource id of 0 means none, so the builder is given only real drawables.
        if (placeholderResource != 0) {
            request.placeholder(placeholderResource)
        }
        if (errorResource != 0) {
            request.error(errorResource)
        }
        loader.enqueue(request.build())
        scaleType?.let { imageView.scaleType = it }
    }

    /**
     * changeShapeAppearance is compared with ==, so the function object's own equals decides
     * whether two models match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShapeableImageEpoxyModel) return false
        return imageUrl == other.imageUrl &&
            placeholderResource == other.placeholderResource &&
            errorResource == other.errorResource &&
            height == other.height &&
            scaleType == other.scaleType &&
            changeShapeAppearance == other.changeShapeAppearance
    }

    /**
     * Covers every field that equals compares, plus constants, so equal models give equal hashes.
     */
    override fun hashCode(): Int {
        var result = imageUrl.hashCode()
        result = result * 31 + placeholderResource.hashCode()
        result = result * 31 + errorResource.hashCode()
        result = result * 31 + (height?.hashCode() ?: 0)
        // verticalPadding, horizontalPadding, marginTop and marginBottom are always null
        result = result * 31 * 31 * 31 * 31 * 31 + (scaleType?.hashCode() ?: 0)
        // adjustViewBounds is always false
        result = result * 31 + false.hashCode()
        result = result * 31 + (changeShapeAppearance?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ShapeableImageEpoxyModel(imageUrl=$imageUrl, placeholderResource=$placeholderResource, " +
            "errorResource=$errorResource, height=$height, verticalPadding=null, horizontalPadding=null, " +
            "marginTop=null, marginBottom=null, scaleType=$scaleType, adjustViewBounds=false, " +
            "changeShapeAppearance=$changeShapeAppearance)"
    }
}
