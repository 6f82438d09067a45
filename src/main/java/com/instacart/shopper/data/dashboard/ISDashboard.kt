/*
 * Top-level dashboard payload holding an optional list of batches, null when the batches key is
 * absent.
 */
package com.instacart.shopper.data.dashboard

import com.instacart.shopper.data.batch.ISBatch
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ISDashboard(

	@Json(name="batches")
	val batches: List<ISBatch>? = null
)
