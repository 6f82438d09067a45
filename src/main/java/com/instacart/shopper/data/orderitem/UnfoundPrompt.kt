/*
 * Pairs two optional prompts for an unfound item, parcelable for Android and read and written by a
 * Moshi adapter.
 */
package com.instacart.shopper.data.orderitem

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class UnfoundPrompt(
    val recentlyFoundPrompt: RecentlyFoundPrompt?,
    val balanceOnHandPrompt: BalanceOnHandPrompt?
) : ItemUnavailableFlow, Parcelable
