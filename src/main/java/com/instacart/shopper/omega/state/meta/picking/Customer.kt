/*
 * Carries a customer's first name, read from and written to the JSON key "first_name", and
 * parcelable.
 */
package com.instacart.shopper.omega.state.meta.picking

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Customer(
	@Json(name = "first_name") val firstName: String
) : Parcelable
