/*
 * Holds one display row: an optional image plus three label lines, each built from composite text
 * parts, parcelable and Moshi-serializable.
 */
package com.instacart.shopper.data.orderitem

import android.os.Parcelable
import com.instacart.shopper.data.text.CompositeTextPart
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class IDSRowEntity(
    val image: IDSImageEntity?,
    val label1: List<CompositeTextPart>,
    val label2: List<CompositeTextPart>,
    val label3: List<CompositeTextPart>,
) : Parcelable
