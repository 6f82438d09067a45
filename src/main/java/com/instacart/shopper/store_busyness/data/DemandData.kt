package com.instacart.shopper.store_busyness.data

import androidx.annotation.DrawableRes
import com.instacart.design.atoms.Color
import com.instacart.design.atoms.ValueText

/**
 * Holds a store's demand level and display extras; text, wait time, color and icon are null when
 * the source or the type supplies none.
 */
data class DemandData(
    val type : StoreData.Demand,
    val text: ValueText?,
    val displayDemandInInfoWindow : Boolean,
    val rank : Int,
    val waitTime: WaitTime?,
    val color: Color?,
    @DrawableRes val iconRes : Int?
)
