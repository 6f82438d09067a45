/*
 * Reads tile spacing as whole pixels once, at construction; the section margin and the gap between
 * items come from the same dimension.
 */
package com.instacart.design.organisms.tiles

import android.content.Context

import com.instacart.design.R

@Deprecated("TBD")
class TileConfiguration(context: Context) {
    val sectionMargin = context.resources.getDimensionPixelSize(R.dimen.ds_space_8pt)
    val marginBetweenItems = context.resources.getDimensionPixelSize(R.dimen.ds_space_8pt)
    val keyline = context.resources.getDimensionPixelSize(R.dimen.ds_keyline_1)
}
