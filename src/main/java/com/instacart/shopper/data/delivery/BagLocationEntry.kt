/*
 * Parcelable JSON record of a bag location type, a label defaulting to empty, and editable and
 * uneditable counts defaulting to zero.
 */
package com.instacart.shopper.data.delivery

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class BagLocationEntry(
    val bagLocationType: ISBagLocation.BagLocationType,
    val label: String = "",
    val editableCount: Int = 0,
    val uneditableCount: Int = 0
) : Parcelable
