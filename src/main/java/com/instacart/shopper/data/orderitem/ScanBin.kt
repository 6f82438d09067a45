/*
 * A parcelable holder for one optional ScanBinView, read from and written to the JSON key view.
 */
package com.instacart.shopper.data.orderitem

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ScanBin(
  @Json(name = "view")
  val view: ScanBinView?
) : Parcelable
