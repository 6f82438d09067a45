/*
 * Holds a batch id, an optional timer end value kept as a raw Long, and a creation Date. It is an
 * immutable value compared and hashed over all three fields.
 */
package com.instacart.shopper.data

import com.instacart.shopper.dao.ISEpochToDateSqlDelightAdapter
import java.util.Date

class ReplacementTimerDbo (
  val batch_id: Long,
  val replacement_timer_end_at: Long?,
  val created_at: Date
) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ReplacementTimerDbo) return false

      if (batch_id != other.batch_id) return false
      if (replacement_timer_end_at != other.replacement_timer_end_at) return false
      if (created_at != other.created_at) return false

      return true
    }

    override fun hashCode(): Int {
      var result = batch_id.hashCode()
      // A missing end value adds 0. For example, batch 5 with no end gives 31*5+0 = 155 here, then
      // 31*155 = 4805 plus the Date hash below.
      result = 31 * result + (replacement_timer_end_at?.hashCode() ?: 0)
      result = 31 * result + created_at.hashCode()
      return result
    }

    override fun toString(): String = """
    |ReplacementTimerDbo [
    |  batch_id: $batch_id
    |  replacement_timer_end_at: $replacement_timer_end_at
    |  created_at: $created_at
    |]
    """.trimMargin()

    /**
     * Only created_at needs an adapter, because the end value stays a plain Long.
     */
    public class Adapter (
    val created_atAdapter: ISEpochToDateSqlDelightAdapter
    )
}
