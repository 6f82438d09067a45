/*
 * Parcelable pair of optional screen contents, one for the edit step and one for the confirm step.
 */
package com.instacart.shopper.profile.address

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReviewAddressData(
    val editScreenData: ScreenData?,
    val confirmScreenData: ScreenData?
) : Parcelable
