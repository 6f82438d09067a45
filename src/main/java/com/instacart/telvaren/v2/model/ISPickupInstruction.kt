/*
 * Holds one pickup instruction, an optional sort index and an optional value, for Moshi and Java
 * serialization.
 */
package com.instacart.telvaren.v2.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ISPickupInstruction (
    @Json(name = "sort_index") val sortIndex: Int?,
    @Json(name = "value") val value: ISPickupInstructionValue?
) : Serializable
