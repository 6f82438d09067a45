/*
 * Holds a batch id, an optional assignment time and whether the batch was declined.
 */
package com.instacart.shopper.data.batch.assignment

import java.util.Date

data class BatchAssignment(
  val batchId: Long,
  val assignedAt: Date?,
  val declined: Boolean
)
