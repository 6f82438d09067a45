/*
 * Holds a button's confirmation text, with a non-null title and an optional message.
 */
package com.instacart.telvaren.v2.model.dashboard

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Confirmation(
        val title: String = "",
        val message: String? = null
)
