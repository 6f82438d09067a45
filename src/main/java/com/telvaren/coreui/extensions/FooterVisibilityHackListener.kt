package com.telvaren.coreui.extensions

import android.widget.FrameLayout

import com.google.android.material.appbar.AppBarLayout
import com.instacart.design.organisms.TopNavigationLayout
import com.instacart.shopper.core.utils.android.ext.setMargins

import kotlin.math.abs

class FooterVisibilityHackListener(private val content: FrameLayout) : AppBarLayout.OnOffsetChangedListener {

    private var lastOffset: Int? = null

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Keeps the content's bottom margin equal to the still visible part of the app bar's scroll range.
        val offset = appBarLayout.totalScrollRange - abs(verticalOffset)
        // Skips relayout when the visible range is unchanged; a 200 range scrolled to -50 gives a
        // 150 margin.
        if (lastOffset == null || offset != lastOffset) {
            content.setMargins(0, 0, 0, offset)
            content.requestLayout()
            lastOffset = offset
        }
    }
}

/**
 * Keeps the footer inside [content] visible while the layout's app bar scrolls.
 */
fun TopNavigationLayout.applyFooterVisibilityHack(content: FrameLayout) {
    appBar.addOnOffsetChangedListener(FooterVisibilityHackListener(content))
}
