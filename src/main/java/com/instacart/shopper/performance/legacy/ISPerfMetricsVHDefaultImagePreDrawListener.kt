/*
 * Chooses between a default card's banner and icon views and starts a Coil load into whichever one
 * is shown. It runs as a pre-draw callback so the banner's laid-out width is available. It returns
 * true so the frame still draws.
 */
package com.instacart.shopper.performance.legacy

import android.view.View
import android.view.ViewTreeObserver
import coil.Coil
import coil.request.ImageRequest
import coil.size.Dimension
import coil.size.Size
import com.instacart.design.R

// Loads the card's image as a banner or as an icon once the views have been laid out.
internal class ISPerfMetricsVHDefaultImagePreDrawListener(
        val card: ISPerfMetricsCard,
        val viewHolder: ISPerfMetricsVHDefault
) : ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        // A null imageType fails this case-insensitive match and takes the icon path.
        if ("banner".equals(card.imageType, ignoreCase = true)) {
            viewHolder.iconView.visibility = View.GONE
            val bannerView = viewHolder.bannerView
            // Width is 0 before layout, and in that case the banner is hidden. For example, a
            // width of 1080 gives a minimum height of 540, and a width of 7 gives 3 after integer
            // division.
            if (bannerView.width > 0) {
                // Banner keeps a 2:1 aspect ratio
                bannerView.minimumHeight = bannerView.width * 300 / 600
                val imageUrl = card.imageUrl
                if (imageUrl != null) {
                    bannerView.visibility = View.VISIBLE
                    val loader = Coil.imageLoader(bannerView.context)
                    // The request fixes the width to the view's width and leaves the height free.
                    // The grayscale color shows while loading and on error.
                    val request = ImageRequest.Builder(bannerView.context)
                            .data(imageUrl)
                            .target(bannerView)
                            .size(Size(Dimension.Pixels(bannerView.width), Dimension.Undefined))
                            .placeholder(R.color.ds_system_grayscale_00)
                            .error(R.color.ds_system_grayscale_00)
                            .build()
                    loader.enqueue(request)
                }
            } else {
                bannerView.visibility = View.GONE
            }
        } else {
            viewHolder.bannerView.visibility = View.GONE
            val imageUrl = card.imageUrl
            // Without an image URL, the icon keeps whatever visibility it already had.
            if (imageUrl != null) {
                val iconView = viewHolder.iconView
                iconView.visibility = View.VISIBLE
                val loader = Coil.imageLoader(iconView.context)
                // The icon is requested at its original size, with no error drawable set.
                val request = ImageRequest.Builder(iconView.context)
                        .data(imageUrl)
                        .target(iconView)
                        .placeholder(R.color.ds_system_grayscale_00)
                        .size(Size.ORIGINAL)
                        .build()
                loader.enqueue(request)
            }
        }
        return true
    }
}
