/*
 * Shows a guide image with an error or success look. showError and showSuccess pick the matching
 * background drawable, border drawable and tint. showImage then loads the picture into reasonImage
 * according to the source type and applies the drawables and tint to background and image. The
 * tints are read from the shared branding when the view is created, and the image carries the
 * error tint until a show call runs.
 */
package com.garsavex.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.garsavex.R
import com.garsavex.sdk.internal.DensityUtils
import com.garsavex.sdk.internal.Dependencies
import com.garsavex.sdk.internal.ImageLoader2
import com.garsavex.sdk.internal.ImageRequest
import com.garsavex.sdk.internal.ImageSource
import com.garsavex.sdk.internal.InflaterProvider
import com.garsavex.sdk.internal.PaddedDrawable
import com.garsavex.sdk.internal.PlaceholderImageSource
import com.garsavex.sdk.internal.ResourceImageSource
import com.garsavex.sdk.internal.ResourcesProvider
import com.garsavex.sdk.internal.UrlImageSource
import com.garsavex.sdk.internal.GarsavexGuideImageBinding

class GarsavexGuideImageView : ConstraintLayout {
    private val errorTint = ColorStateList.valueOf(Dependencies.branding.error)
    private val successTint = ColorStateList.valueOf(Dependencies.branding.success)
    val binding: GarsavexGuideImageBinding = GarsavexGuideImageBinding.inflate(InflaterProvider.inflater(this), this)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs, 0) {
        binding.image.imageTintList = ColorStateList.valueOf(Dependencies.branding.error)
    }

    /**
     * 12 dp converted to pixels and truncated to an Int, used as padding around the loading
     * drawable; it is lazy, so it is computed on the first placeholder request.
     */
    private val loadingAnimationPadding: Int by lazy { DensityUtils.dpToPx(context, 12).toInt() }

    fun showImage(
        imageLoader: ImageLoader2?,
        imageSource: ImageSource?,
        @DrawableRes background: Int,
        @DrawableRes border: Int,
        tint: ColorStateList?,
        resourcesProvider: ResourcesProvider
    ) {
        // A null source or a null image loader loads nothing, but the drawables and tint below are
        // still applied.
        when (imageSource) {
            is UrlImageSource -> {
                imageLoader?.enqueue(ImageRequest.Builder(context).apply {
                    load(imageSource.url)
                    into(binding.reasonImage)
                }.build())
            }
            is ResourceImageSource -> {
                // Looks the name up as a drawable in the app's package; getIdentifier returns 0
                // when there is none, and reasonImage then keeps whatever it showed before.
                val id =
                    resources.getIdentifier(
                        imageSource.name,
                        "drawable",
                        context.packageName
                    )
                if (id != 0) binding.reasonImage.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        id,
                        context.theme
                    )
                )
            }
            is PlaceholderImageSource -> imageLoader?.enqueue(
                ImageRequest.Builder(context).apply {
                    load(imageSource.url)
                    // The loading drawable, wrapped with loadingAnimationPadding, is passed to the
                    // request's placeholder.
                    val fallbackIcon = resourcesProvider.loadingDrawable
                    placeholder(PaddedDrawable(fallbackIcon, loadingAnimationPadding))
                    into(binding.reasonImage)
                }.build()
            )
        }
        binding.background.setImageDrawable(AppCompatResources.getDrawable(context, background))
        binding.background.background = AppCompatResources.getDrawable(context, border)
        // The same tint colours both the border background and the image; a null tint clears both.
        binding.background.backgroundTintList = tint
        binding.image.imageTintList = tint
    }

    fun showError(imageLoader: ImageLoader2?, imageSource: ImageSource?, resourcesProvider: ResourcesProvider) {
        showImage(imageLoader, imageSource, R.drawable.vrff_ic_submission_x, R.drawable.vrff_ic_submission_not_ok, errorTint, resourcesProvider)
    }

    fun showSuccess(imageLoader: ImageLoader2?, imageSource: ImageSource?, resourcesProvider: ResourcesProvider) {
        showImage(imageLoader, imageSource, R.drawable.vrff_ic_submission_tick, R.drawable.vrff_ic_submission_ok, successTint, resourcesProvider)
    }
}
