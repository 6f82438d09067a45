/*
 * Holds an optional label and two optional error texts for a cart position input; each property is
 * read from a snake_case JSON key, and the object can be parcelled.
 */
package com.instacart.shopper.data.orderitem

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class CartPositionInputField(
    @Json(name = "label")
    val label: IDSTextEntity?,
    @Json(name = "bin_already_assigned_error_message")
    val binAlreadyAssignedErrorMessage: IDSTextEntity?,
    @Json(name = "unsupported_input_error_message")
    val unsupportedInputErrorMessage: IDSTextEntity?,
) : Parcelable
