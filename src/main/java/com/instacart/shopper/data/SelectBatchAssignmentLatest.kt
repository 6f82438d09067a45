/*
 * Holds one batch assignment row: the batch id, when it was assigned, whether it was declined and
 * a numeric creation stamp.
 */
package com.instacart.shopper.data

import java.util.Date

data class SelectBatchAssignmentLatest(
    val batch_id: Long,
    val assigned_at: Date,
    val declined: Boolean,
    val created_at: Long
) {
    override fun toString(): String = """
    |SelectBatchAssignmentLatest [
    |  batch_id: $batch_id
    |  assigned_at: $assigned_at
    |  declined: $declined
    |  created_at: $created_at
    |]
    """.trimMargin()
}
