/*
 * Configures an ActionBar's up indicator using a drawable that getDrawableMutated builds from the
 * bar's themed context and the tint resource, and sets the title and home flags. The
 * ISActionBarExt object forwards to the extension with the same defaults, for callers that do not
 * use extension syntax.
 */
package com.telvaren.coreui.extensions

import androidx.appcompat.app.ActionBar

import com.instacart.design.R
import com.instacart.shopper.core.utils.android.ext.getDrawableMutated

fun ActionBar?.setIndicator(
    backIconDrawableRes: Int,
    tintIconColorRes: Int = R.color.ds_icon_fill,
    displayShowTitleEnabled: Boolean = true,
    displayHomeAsUpEnabled: Boolean = true
) {
    // A null bar makes the whole call a no-op.
    val bar = this ?: return
    bar.setDisplayShowTitleEnabled(displayShowTitleEnabled)
    bar.setHomeAsUpIndicator(
        bar.themedContext.getDrawableMutated(backIconDrawableRes, tintIconColorRes)
    )
    // Both show-home and home-as-up follow displayHomeAsUpEnabled.
    bar.setDisplayShowHomeEnabled(displayHomeAsUpEnabled)
    bar.setDisplayHomeAsUpEnabled(displayHomeAsUpEnabled)
}

/**
 * setIndicator for callers that name it through ISActionBarExt.
 */
object ISActionBarExt {
    fun setIndicator(
        bar: ActionBar?,
        backIconDrawableRes: Int,
        tintIconColorRes: Int = R.color.ds_icon_fill,
        displayShowTitleEnabled: Boolean = true,
        displayHomeAsUpEnabled: Boolean = true
    ) = bar.setIndicator(backIconDrawableRes, tintIconColorRes, displayShowTitleEnabled, displayHomeAsUpEnabled)
}
