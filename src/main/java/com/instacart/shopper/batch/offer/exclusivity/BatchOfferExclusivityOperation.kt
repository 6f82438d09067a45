/*
 * Describes one exclusivity change for a batch offer in JSON form: the batch id, whether the lock
 * is added or removed, and optional lock time and shopper id.
 */
package com.instacart.shopper.batch.offer.exclusivity

import com.instacart.shopper.moshi.adapter.DefaultValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class BatchOfferExclusivityOperation(
  @Json(name = "batch_id")
  val batchId: Long,
  @Json(name = "action")
  val action: Action,
  @Json(name = "locked_at")
  val lockedAt: Date?,
  @Json(name = "shopper_id")
  val shopperId: Long?,
) {
  enum class Action {
    @Json(name = "add")
    Add,
    @Json(name = "remove")
    Remove,
    @DefaultValue
    Unknown,
  }
}
