/*
 * Parcelable screen content made of a title, body, image, and text and action for a primary and a
 * secondary call to action; every field may be null.
 */
package com.instacart.shopper.profile.address

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ScreenData(
    val title: String?,
    val body: String?,
    val image: String?,
    val primaryCtaText: String?,
    val primaryCtaAction: String?,
    val secondaryCtaText: String?,
    val secondaryCtaAction: String?
) : Parcelable
