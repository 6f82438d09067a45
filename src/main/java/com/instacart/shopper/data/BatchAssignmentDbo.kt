/*
 * Holds a stored batch assignment: when it was assigned, whether it was declined, and a creation
 * time kept as a raw Long.
 */
package com.instacart.shopper.data

import com.instacart.shopper.dao.ISCustomSqlDelightAdapter
import java.util.Date

data class BatchAssignmentDbo(
    val batch_id: Long,
    val assigned_at: Date?,
    val declined: Boolean,
    val created_at: Long
) {
    override fun toString(): String = """
  |BatchAssignmentDbo [
  |  batch_id: $batch_id
  |  assigned_at: $assigned_at
  |  declined: $declined
  |  created_at: $created_at
  |]
  """.trimMargin()

    /**
     * Only the Date column is adapted, while created_at stays a plain Long.
     */
    class Adapter(
        val assigned_atAdapter: ISCustomSqlDelightAdapter<Date>
    )
}
