/*
 * Resource ids for one waitlist row's colors and icon; the annotations let lint flag ids of the
 * wrong type.
 */
package com.instacart.telvaren.v2.schedule

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

data class ISWaitlistHourItemStyles(
    @ColorRes val timeTextColor: Int,
    @ColorRes val positionTextColor: Int,
    @DrawableRes val positionIcon: Int
)
