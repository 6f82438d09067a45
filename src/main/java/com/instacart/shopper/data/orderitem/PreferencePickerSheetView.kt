/*
 * Holds the object read from the "view" key of a PreferencePickerSheet: a required title plus an
 * optional subtitle, footer text and footer button.
 */
package com.instacart.shopper.data.orderitem

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class PreferencePickerSheetView(
  val title: String,
  val subtitle: String?,
  val footerText: PreferencePickerFooterText?,
  val footerButton: Button?,
) : Parcelable
