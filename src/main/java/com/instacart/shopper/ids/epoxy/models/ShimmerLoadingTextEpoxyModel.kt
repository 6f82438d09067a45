package com.instacart.shopper.ids.epoxy.models

import android.view.Gravity
import android.widget.FrameLayout
import com.instacart.design.organisms.loading.LoadingText
import com.instacart.design.organisms.loading.ShimmerFrameLayout
import com.instacart.shopper.core.utils.android.ext.setMargins
import com.instacart.shopper.epoxy.EpoxyViewModel
import com.instacart.shopper.ids.epoxy.R

@Deprecated("")
data class ShimmerLoadingTextEpoxyModel(
    val loadingTextWidth: Int? = null,
    val loadingTextHeight: Int? = null,
    val loadingTextGravity: Int = Gravity.START,
    val loadingTextPaddingLeft: Int? = null,
    val loadingTextPaddingTop: Int? = null,
    val loadingTextPaddingRight: Int? = null,
    val loadingTextPaddingBottom: Int? = null
) : EpoxyViewModel<ShimmerFrameLayout>(R.layout.shimmer_loading_text_epoxy_model_layout) {

    lateinit var params: FrameLayout.LayoutParams
    val loadingTextView: LoadingText by view(R.id.loading_text)

    override fun ShimmerFrameLayout.bind() {
        with(loadingTextView) {
            // Assumes the loading text sits in a FrameLayout; params from any other parent make
            // this cast throw.
            params = layoutParams as FrameLayout.LayoutParams
            // Width, height and margins are dimension resource IDs converted to pixels here; null
            // keeps whatever the params already hold.
            loadingTextWidth?.let { params.width = resources.getDimensionPixelSize(it) }
            loadingTextHeight?.let { params.height = resources.getDimensionPixelSize(it) }
            params.gravity = loadingTextGravity
            // The view's current padding is the fallback for each margin that is not configured
            var left = paddingLeft
            var top = paddingTop
            var right = paddingRight
            var bottom = paddingBottom
            loadingTextPaddingLeft?.let { left = resources.getDimensionPixelSize(it) }
            loadingTextPaddingTop?.let { top = resources.getDimensionPixelSize(it) }
            loadingTextPaddingRight?.let { right = resources.getDimensionPixelSize(it) }
            loadingTextPaddingBottom?.let { bottom = resources.getDimensionPixelSize(it) }
            // All four margins are overwritten on every bind, so a rebind replaces earlier ones.
            setMargins(left, top, right, bottom)
        }
    }
}
