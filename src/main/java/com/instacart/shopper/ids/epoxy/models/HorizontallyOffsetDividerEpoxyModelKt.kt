/*
 * Supplies the default resource id for HorizontallyOffsetDividerEpoxyModel's horizontal offset.
 */
package com.instacart.shopper.ids.epoxy.models

import androidx.annotation.DimenRes

import com.instacart.design.R

@DimenRes
val DEFAULT_OFFSET_RES: Int = R.dimen.ds_space_16pt
