/*
 * Describes one replacement-recommendations flow: optional texts, footer and confirmation sheet,
 * plus a required flag, item rows and analytics event name.
 */
package com.instacart.shopper.data.orderitem

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ReplacementRecommendationsFlow(
  val title: String?,
  val description: String?,
  val ratingProtectionEnabled: Boolean,
  val replacementItems: List<ReplacementItemRow>,
  val footer: Button?,
  val confirmationSheet: ConfirmationSheet?,
  val analyticsEventName: String,
) : ItemUnavailableFlow, ItemChangeFlow, ItemPartialReplacementFlow, Parcelable
